/*
 * Binds values declared exactly as String, using setString.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class StringSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		if (parameterType == String.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// Null passes the cast and binds as null; a value that is not a String throws
		// ClassCastException.
		pstmt.setString(index, String.class.cast(parameter));
	}

}
