/*
 * Claims parameters declared as BigInteger and rejects every bind of them with SQLMapperException.
 */
package org.galnelia.nuda.mapper.parameter;

import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.galnelia.nuda.mapper.SQLMapperException;

public class BigIntegerSQLParameter implements SQLParameter {

	@Override
	public boolean accept(Class<?> parameterType) {
		if (parameterType == BigInteger.class) {
			return true;
		}

		return false;
	}

	@Override
	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException {
		// Because this handler matches before the no-op in the dispatch chain, a BigInteger
		// argument raises an error instead of being silently left unbound.
		throw new SQLMapperException("unsupported type BigInteger");
	}

}
