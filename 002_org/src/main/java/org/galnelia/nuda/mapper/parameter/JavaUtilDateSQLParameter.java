/*
 * Binds values declared exactly as java.util.Date, converting them to java.sql.Date for setDate.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class JavaUtilDateSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		// Exact match only: a parameter declared as java.sql.Timestamp is not accepted here.
		if (parameterType == java.util.Date.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// The cast accepts any subclass value, such as a java.sql.Date passed where java.util.Date
		// is declared.
		java.util.Date d = java.util.Date.class
				.cast(parameter);
		// Converts via epoch milliseconds; null reaches setDate as null.
		pstmt.setDate(index, d == null ? null : new java.sql.Date(d.getTime()));
	}

}
