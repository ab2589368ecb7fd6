/*
 * Binds int and Integer declared types with setInt.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class IntSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		if (parameterType == int.class || parameterType == Integer.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// Cast then unboxing: a Short or Long value fails the cast, and null throws
		// NullPointerException.
		pstmt.setInt(index, Integer.class.cast(parameter));
	}

}
