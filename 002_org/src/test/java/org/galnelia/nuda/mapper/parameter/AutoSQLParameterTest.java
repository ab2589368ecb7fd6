/*
 * Checks that AutoSQLParameter picks the PreparedStatement setter from the declared Java type
 * passed with each value. It uses the JdbcStub statement, which records each call as name[index,
 * value]. The expected lists fix both the setter chosen and the order of the calls.
 */
package org.galnelia.nuda.mapper.parameter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.util.Arrays;

import org.galnelia.nuda.mapper.JdbcStub;
import org.galnelia.nuda.mapper.SQLMapperException;

import junit.framework.TestCase;

public class AutoSQLParameterTest extends TestCase {

	public void testEachDeclaredTypeBindsThroughItsSetter() throws Exception {
		JdbcStub stub = JdbcStub.create();
		PreparedStatement pstmt = stub.statement();
		AutoSQLParameter p = AutoSQLParameter.getInstance();
		// Its milliseconds are reused for the java.util.Date at index 3, which must then bind
		// through setDate as the same day.
		java.sql.Date sqlDate = java.sql.Date.valueOf("2013-07-04");

		// Primitive class tokens select the typed setters, and the value arrives autoboxed.
		p.setParameter(pstmt, 1, 5, int.class);
		p.setParameter(pstmt, 2, "a", String.class);
		p.setParameter(pstmt, 3, new java.util.Date(sqlDate.getTime()), java.util.Date.class);
		p.setParameter(pstmt, 4, sqlDate, java.sql.Date.class);
		p.setParameter(pstmt, 5, 6L, long.class);
		p.setParameter(pstmt, 6, 1.5, double.class);
		p.setParameter(pstmt, 7, new BigDecimal("2.5"), BigDecimal.class);
		p.setParameter(pstmt, 8, true, boolean.class);

		assertEquals(Arrays.asList("setInt[1, 5]", "setString[2, a]", "setDate[3, 2013-07-04]", "setDate[4, 2013-07-04]",
				"setLong[5, 6]", "setDouble[6, 1.5]", "setBigDecimal[7, 2.5]", "setBoolean[8, true]"), stub.calls);
	}

	public void testBoxedTypesAndANullDateAreBound() throws Exception {
		JdbcStub stub = JdbcStub.create();
		PreparedStatement pstmt = stub.statement();
		AutoSQLParameter p = AutoSQLParameter.getInstance();

		// Boxed class tokens bind through the same setters as their primitives.
		p.setParameter(pstmt, 1, 5, Integer.class);
		p.setParameter(pstmt, 2, 6L, Long.class);
		p.setParameter(pstmt, 3, 1.5, Double.class);
		p.setParameter(pstmt, 4, true, Boolean.class);
		// A null value with a date type still calls setDate, passing null, instead of being
		// skipped.
		p.setParameter(pstmt, 5, null, java.util.Date.class);

		assertEquals(Arrays.asList("setInt[1, 5]", "setLong[2, 6]", "setDouble[3, 1.5]", "setBoolean[4, true]",
				"setDate[5, null]"), stub.calls);
	}

	public void testBigIntegerIsRefused() throws Exception {
		JdbcStub stub = JdbcStub.create();
		try {
			// BigInteger has no setter; the refusal must come before any statement call, which the
			// empty calls list confirms.
			AutoSQLParameter.getInstance().setParameter(stub.statement(), 1, BigInteger.ONE, BigInteger.class);
			fail();
		} catch (SQLMapperException e) {
			assertEquals("unsupported type BigInteger", e.getMessage());
		}
		assertTrue(stub.calls.isEmpty());
	}
}
