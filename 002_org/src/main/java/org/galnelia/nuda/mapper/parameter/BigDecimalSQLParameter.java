/*
 * Binds values whose declared type is exactly BigDecimal, using setBigDecimal.
 */
package org.galnelia.nuda.mapper.parameter;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class BigDecimalSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		if (parameterType == BigDecimal.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// A value that is not a BigDecimal fails the cast with ClassCastException; null passes the
		// cast and reaches the driver as null.
		pstmt.setBigDecimal(index, BigDecimal.class.cast(parameter));
	}

}
