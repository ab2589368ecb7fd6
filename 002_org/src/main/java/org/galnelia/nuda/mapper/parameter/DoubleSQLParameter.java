/*
 * Binds double and Double declared types with setDouble.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DoubleSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		if (parameterType == double.class || parameterType == Double.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// The value is cast to Double and then unboxed: a Float value throws ClassCastException,
		// and null throws NullPointerException.
		pstmt.setDouble(index, Double.class.cast(parameter));
	}

}
