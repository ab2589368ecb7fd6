/*
 * Binds values declared exactly as java.sql.Date, using setDate.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class JavaSqlDateSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		// java.sql.Date.class is a different class object from java.util.Date.class, so each date
		// handler claims only its own declared type.
		if (parameterType == java.sql.Date.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// Null passes the cast and reaches setDate as null.
		java.sql.Date d = java.sql.Date.class.cast(parameter);
		pstmt.setDate(index, d);
	}

}
