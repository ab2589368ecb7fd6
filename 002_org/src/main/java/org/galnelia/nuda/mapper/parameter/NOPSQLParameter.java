/*
 * Accepts every type and binds nothing, leaving the placeholder unset; it serves as the catch-all
 * at the end of a dispatch chain.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class NOPSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		return true;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
	}

}
