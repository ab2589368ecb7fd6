/*
 * Binds long and Long declared types with setLong.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class LongSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		if (parameterType == long.class || parameterType == Long.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// Cast then unboxing: an Integer value throws ClassCastException, and null throws
		// NullPointerException.
		pstmt.setLong(index, Long.class.cast(parameter));
	}

}
