/*
 * Binds boolean and Boolean declared types with setBoolean.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class BooleanSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		// Primitive and wrapper class objects differ, so both are listed; reflection reports
		// boolean.class for a primitive parameter.
		if (parameterType == boolean.class || parameterType == Boolean.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// The argument arrives boxed, and null fails on unboxing.
		pstmt.setBoolean(index, Boolean.class.cast(parameter));
	}

}
