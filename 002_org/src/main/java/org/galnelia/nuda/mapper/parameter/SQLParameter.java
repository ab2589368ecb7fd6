/*
 * Binding strategy: accept tests a declared parameter type, and setParameter writes the value at a
 * JDBC placeholder index, which starts at 1.
 */
package org.galnelia.nuda.mapper.parameter;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface SQLParameter {
	public boolean accept(Class<?> parameterType);

	public void setParameter(PreparedStatement pstmt, int index,
			Object parameter, Class<?> parameterType) throws SQLException;
}
