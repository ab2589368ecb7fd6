/*
 * Exercises DaoHelper.convertResult against ResultSetStab fixtures. It first converts a single
 * value at column 1 to boxed and primitive scalar targets, then fills TestBean fields from named
 * columns, then checks the exceptions expected for a BigInteger target and for beans that cannot
 * be built or filled. setUp reads the running test's method name, builds the matching fixture into
 * the stab field, and the test method passes that field to convertResult, so the test names and
 * the string literals in setUp must stay in step. Scalar fixtures give a map keyed by column index
 * as the second constructor argument. Bean fixtures pass null there and give a name-keyed value
 * map plus an index-to-name column map. The failure tests accept only SQLMapperException, and some
 * also check its cause.
 */
package org.galnelia.nuda.mapper;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Test Case of DaoHelper. This testcase name must be "Feature of testing name"_"input type"
 * 
 * 
 */
public class DaoHelperTest extends TestCase {
    /**
     * Fixture for the current test, assigned in setUp and passed to DaoHelper.convertResult. It
     * stays null if no branch in setUp matches the test's name, so renaming a test method needs
     * the same rename in its setUp branch.
     */
    private ResultSetStab stab = null;
    
    /** 
     * setUp.
     */
    @Before
    public void setUp() throws Exception {
        // getName() returns the name of the test method about to run. setUp overrides
        // TestCase.setUp, so it runs before every test, and only the one matching branch below
        // builds data for that test.
        final String name = getName();
        if ("testConvertResult01_Integer".equals(name)) {
            // Scalar fixtures map column index 1 to the single value in the second constructor
            // argument, and the third argument is null because no column names are needed.
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, 123);
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult01_IntegerPremitive".equals(name)) {
            // Same data as the boxed Integer case, so the two tests differ only in the target
            // class passed to convertResult.
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, 123);
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult02_String".equals(name)) {
            // The value is already the String "123", and the test expects that same string back.
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, "123");
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult03_java_util_Date".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            // Both Date tests store a java.sql.Date at time 0, so the java.util.Date test feeds a
            // java.sql.Date value to a java.util.Date target.
            map.put(1, new java.sql.Date(0));
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult04_java_sql_Date".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, new java.sql.Date(0));
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult05_Long".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            // The literal 12345L is stored as a Long, matching the Long and long targets of the
            // two tests below.
            map.put(1, 12345L);
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult05_LongPremitive".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, 12345L);
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult06_Double".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, 0.12345d);
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult06_DoublePremitive".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, 0.12345d);
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult07_BigInteger".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            // For this BigInteger value the matching test expects convertResult to throw
            // SQLMapperException instead of returning.
            map.put(1, BigInteger.valueOf(123456L));
            this.stab = new ResultSetStab("", map, null);
        }  else if ("testConvertResult08_BigDecimal".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            // BigDecimal.valueOf(double) goes through Double.toString, giving 0.123456 with scale
            // 6. The test builds its expected value the same way, so both value and scale line up.
            map.put(1, BigDecimal.valueOf(0.123456d));
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult09_Boolean".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, false);
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult09_BooleanPremitive".equals(name)) {
            final Map<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(1, false);
            this.stab = new ResultSetStab("", map, null);
        } else if ("testConvertResult01_BeanInteger".equals(name)) {
            // Bean fixtures pass null as the second argument and key the values by column name.
            // The fourth argument maps each column index to its name, here only column 1 to "seq".
            final Map<String, Object> map = new HashMap<String, Object>();
            // seq is stored as an Integer, boxed from the int literal, while the later time column
            // holds a Long. The tests read both back through the bean getters.
            map.put("seq", 12345);
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult02_BeanString".equals(name)) {
            // Each later bean fixture repeats the earlier columns and adds one more, so every bean
            // test also fills the fields checked by the tests before it, and a fault in an early
            // column shows up in all later ones.
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult03_Beanjava_util_Date".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult04_Beanjava_sql_Date".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            map.put("date2", new java.sql.Date(0));
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            columnMap.put(4, "date2");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult05_BeanLong".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            map.put("date2", new java.sql.Date(0));
            map.put("time", 54321L);
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            columnMap.put(4, "date2");
            columnMap.put(5, "time");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult06_BeanDouble".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            map.put("date2", new java.sql.Date(0));
            map.put("time", 54321L);
            map.put("value", 0.54321d);
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            columnMap.put(4, "date2");
            columnMap.put(5, "time");
            columnMap.put(6, "value");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult07_BeanBigInteger".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            map.put("date2", new java.sql.Date(0));
            map.put("time", 54321L);
            map.put("value", 0.54321d);
            // Column 7 holds a BigInteger named invalidValue. With it present, the bean test
            // expects the whole conversion to end in SQLMapperException.
            map.put("invalidValue", BigInteger.valueOf(1234L));
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            columnMap.put(4, "date2");
            columnMap.put(5, "time");
            columnMap.put(6, "value");
            columnMap.put(7, "invalidValue");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult08_BeanBigDecimal".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            map.put("date2", new java.sql.Date(0));
            map.put("time", 54321L);
            map.put("value", 0.54321d);
            // From here on, column 7 is currency with a BigDecimal, so the invalidValue column of
            // the previous fixture is not carried forward.
            map.put("currency", BigDecimal.valueOf(0.54321d));
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            columnMap.put(4, "date2");
            columnMap.put(5, "time");
            columnMap.put(6, "value");
            columnMap.put(7, "currency");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult09_BeanBoolean".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            map.put("date2", new java.sql.Date(0));
            map.put("time", 54321L);
            map.put("value", 0.54321d);
            map.put("currency", BigDecimal.valueOf(0.54321d));
            map.put("flg", false);
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            columnMap.put(4, "date2");
            columnMap.put(5, "time");
            columnMap.put(6, "value");
            columnMap.put(7, "currency");
            columnMap.put(8, "flg");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult09_BeanUpperCase".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            map.put("date2", new java.sql.Date(0));
            map.put("time", 54321L);
            map.put("value", 0.54321d);
            map.put("currency", BigDecimal.valueOf(0.54321d));
            map.put("flg", false);
            // Column 9 is named in upper case with an underscore, and the test expects its value
            // to come back from getUpper_case.
            map.put("UPPER_CASE", "upper case test");
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            columnMap.put(4, "date2");
            columnMap.put(5, "time");
            columnMap.put(6, "value");
            columnMap.put(7, "currency");
            columnMap.put(8, "flg");
            columnMap.put(9, "UPPER_CASE");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult10_Bean_IllegalAccess".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            map.put("date", new java.sql.Date(0));
            map.put("date2", new java.sql.Date(0));
            map.put("time", 54321L);
            map.put("value", 0.54321d);
            map.put("currency", BigDecimal.valueOf(0.54321d));
            map.put("flg", false);
            // Column 10 adds the String "abc" named invalidValue02. The test accepts either a
            // normal return or an SQLMapperException whose cause is an IllegalAccessException.
            map.put("invalidValue02", "abc");
            map.put("UPPER_CASE", "upper case test");
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "date");
            columnMap.put(4, "date2");
            columnMap.put(5, "time");
            columnMap.put(6, "value");
            columnMap.put(7, "currency");
            columnMap.put(8, "flg");
            columnMap.put(9, "UPPER_CASE");
            columnMap.put(10, "invalidValue02");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult10_Bean_Instantiation".equals(name)) {
            // Two-column fixture used with TestBean02. For that class the test expects an
            // SQLMapperException caused by an InstantiationException.
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            this.stab = new ResultSetStab("", null, map, columnMap);
        } else if ("testConvertResult10_Bean_InvocationTargetException".equals(name)) {
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("seq", 12345);
            map.put("name", "Sormap Test");
            // The extra column named test is used with TestBean03. The test expects an
            // SQLMapperException whose cause carries the message "error".
            map.put("test", "Sormap Test");
            final Map<Integer, String> columnMap = new HashMap<Integer, String>();
            columnMap.put(1, "seq");
            columnMap.put(2, "name");
            columnMap.put(3, "test");
            this.stab = new ResultSetStab("", null, map, columnMap);
        }
    }
    
    /** 
     * tearDown.
     * @throws Exception
     */
    @After
    public void tearDown() throws Exception {
    }
    
    /** 
     * convertResult test 01 Integer.
     */
    @Test
    public void testConvertResult01_Integer() {
        // Unboxing to int fails if the result is null.
        final int result = DaoHelper.convertResult(this.stab, Integer.class);
        Assert.assertEquals(123, result);
    }
    
    /** 
     * convertResult test 01 Integer (premitive).
     */
    @Test
    public void testConvertResult01_IntegerPremitive() {
        // With a primitive target type the result still comes back boxed, as an Integer, and is
        // then unboxed.
        final int result = DaoHelper.convertResult(this.stab, int.class);
        Assert.assertEquals(123, result);
    }
    
    /** 
     * convertResult test 02 String.
     */
    @Test
    public void testConvertResult02_String() {
        final String result = DaoHelper.convertResult(this.stab, String.class);
        Assert.assertEquals("123", result);
    }
    
    /** 
     * convertResult test 03 java.util.Date.
     */
    @Test
    public void testConvertResult03_java_util_Date() {
        final java.util.Date result = DaoHelper.convertResult(this.stab, java.util.Date.class);
        // java.util.Date.equals compares only getTime(), so this passes for any Date or subclass
        // with time 0, including a java.sql.Date returned as is. The exact class of the result is
        // not checked.
        Assert.assertEquals(new java.util.Date(0), result);
    }
    
    /** 
     * convertResult test 04 java.sql.Date.
     */
    @Test
    public void testConvertResult04_java_sql_Date() {
        final java.sql.Date result = DaoHelper.convertResult(this.stab, java.sql.Date.class);
        Assert.assertEquals(new java.sql.Date(0), result);
    }
    
    /** 
     * convertResult test 05 Long.
     */
    @Test
    public void testConvertResult05_Long() {
        final long result = DaoHelper.convertResult(this.stab, Long.class);
        Assert.assertEquals(12345L, result);
    }
    
    /** 
     * convertResult test 05 Long (premitive).
     */
    @Test
    public void testConvertResult05_LongPremitive() {
        final long result = DaoHelper.convertResult(this.stab, long.class);
        Assert.assertEquals(12345L, result);
    }
    
    /** 
     * convertResult test 06 Double.
     */
    @Test
    public void testConvertResult06_Double() {
        final double result = DaoHelper.convertResult(this.stab, Double.class);
        // Boxing both sides selects assertEquals(Object, Object), so Double.equals compares the
        // values exactly, with no tolerance.
        Assert.assertEquals(Double.valueOf(0.12345d), Double.valueOf(result));
    }
    
    /** 
     * convertResult test 06 Double (premitive).
     */
    @Test
    public void testConvertResult06_DoublePremitive() {
        final double result = DaoHelper.convertResult(this.stab, double.class);
        Assert.assertEquals(Double.valueOf(0.12345d), Double.valueOf(result));
    }
    
    
    /** 
     * convertResult test 07 BigInteger.
     */
    @Test
    public void testConvertResult07_BigInteger() {
        // A normal return reaches Assert.fail(), whose AssertionFailedError is an Error and so
        // passes through catch (Exception). Only an SQLMapperException lets the test pass, and any
        // other exception fails it.
        try {
        	DaoHelper.convertResult(this.stab, BigInteger.class);
        	Assert.fail();
        } catch (Exception e) {
        	if (e instanceof SQLMapperException) {
                Assert.assertTrue(true);	
        	} else {
        		Assert.fail();
        	}
        }
    }
    
    /** 
     * convertResult test 08 BigDecimal.
     */
    @Test
    public void testConvertResult08_BigDecimal() {
        final BigDecimal result = DaoHelper.convertResult(this.stab, BigDecimal.class);
        // BigDecimal.equals also compares scale, so a result of 0.1234560 (scale 7) would fail
        // even though it equals 0.123456 in value.
        Assert.assertEquals(BigDecimal.valueOf(0.123456d), result);
    }
    
    /** 
     * convertResult test 09 Boolean.
     */
    @Test
    public void testConvertResult09_Boolean() {
        // Unboxed to boolean, and the false must come from the fixture value at column 1.
        final boolean result = DaoHelper.convertResult(this.stab, Boolean.class);
        Assert.assertEquals(false, result);
    }
    
    /** 
     * convertResult test 09 Boolean (premitive).
     */
    @Test
    public void testConvertResult09_BooleanPremitive() {
        final boolean result = DaoHelper.convertResult(this.stab, boolean.class);
        Assert.assertEquals(false, result);
    }
    
    /** 
     * convertResult test 01 Bean Integer.
     */
    @Test
    public void testConvertResult01_BeanInteger() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        // Only column 1 exists in this fixture, so the other TestBean fields are not checked here.
        Assert.assertEquals(12345, bean.getSeq());
    }
    
    /** 
     * convertResult test 02 Bean String.
     */
    @Test
    public void testConvertResult02_BeanString() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        Assert.assertEquals("Sormap Test", bean.getName());
    }
    
    /** 
     * convertResult test 03 Beanjava.util.Date.
     */
    @Test
    public void testConvertResult03_Beanjava_util_Date() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        // Column 3 holds a java.sql.Date at time 0. Date.equals looks only at getTime(), so it
        // equals new java.util.Date(0L).
        Assert.assertEquals(new java.util.Date(0L), bean.getDate());
    }
    
    /** 
     * convertResult test 04 Beanjava.sql.Date.
     */
    @Test
    public void testConvertResult04_Beanjava_sql_Date() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        Assert.assertEquals(new java.sql.Date(0L), bean.getDate2());
    }
    
    /** 
     * convertResult test 05 Bean Long.
     */
    @Test
    public void testConvertResult05_BeanLong() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        // Column 5, named time, holds the Long 54321L, and getTime must return it.
        Assert.assertEquals(54321L, bean.getTime());
    }
    
    /** 
     * convertResult test 06 Bean Double.
     */
    @Test
    public void testConvertResult06_BeanDouble() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        // Boxed on both sides for an exact Double.equals comparison of column 6's 0.54321.
        Assert.assertEquals(Double.valueOf(0.54321), Double.valueOf(bean.getValue()));
    }
    
    /** 
     * convertResult test 07 Bean BigInteger.
     */
    @Test
    public void testConvertResult07_BeanBigInteger() {
        // Like the scalar BigInteger test, but here the BigInteger sits in column 7 among valid
        // columns. The bean conversion must still end in SQLMapperException, and a normal return
        // fails through the uncaught Error from Assert.fail().
        try {
            DaoHelper.convertResult(this.stab, TestBean.class);
            Assert.fail();
        } catch (Exception e) {
        	if (e instanceof SQLMapperException) {
                Assert.assertTrue(true);	
        	} else {
        		Assert.fail();
        	}
        }
    }
    
    /** 
     * convertResult test 08 Bean BigDecimal.
     */
    @Test
    public void testConvertResult08_BeanBigDecimal() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        // The expected value is built with BigDecimal.valueOf like the fixture, so value and scale
        // both match column 7.
        Assert.assertEquals(BigDecimal.valueOf(0.54321), bean.getCurrency());
    }
    
    /** 
     * convertResult test 09 Bean Boolean.
     */
    @Test
    public void testConvertResult09_BeanBoolean() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        // isFlg is the getter checked for column 8, which holds false.
        Assert.assertEquals(false, bean.isFlg());
    }
    
    /** 
     * convertResult test 09 Bean UpperCase.
     */
    @Test
    public void testConvertResult09_BeanUpperCase() {
        final TestBean bean = DaoHelper.convertResult(this.stab, TestBean.class);
        // Passes only if the value stored under the column name UPPER_CASE reaches the bean so
        // that getUpper_case returns it.
        Assert.assertEquals("upper case test", bean.getUpper_case());
    }
    
    /** 
     * convertResult test 10 Bean IllegalAccess.
     */
    @Test
    public void testConvertResult10_Bean_IllegalAccess() {
        // Passes in two ways: a normal return reaches assertTrue(true), while an exception passes
        // only if it is an SQLMapperException whose cause is an IllegalAccessException.
        try {
            DaoHelper.convertResult(this.stab, TestBean.class);
            Assert.assertTrue(true);
        } catch (Exception e) {
        	if (e instanceof SQLMapperException) {
        		// getCause() gives the exception wrapped by SQLMapperException. A null cause fails
        		// the instanceof check below and so fails the test.
        		final Throwable cause = e.getCause();
        		if (cause instanceof IllegalAccessException) {
        			Assert.assertTrue(true);
        		} else {
        			Assert.fail();
        		}
        		
        	} else {
        		Assert.fail();
        	}
        }
    }
    
    /** 
     * convertResult test 10 Bean Instantiation.
     */
    @Test
    public void testConvertResult10_Bean_Instantiation() {
        try {
            // A normal return fails the test, because the Error from Assert.fail() is not caught
            // by catch (Exception).
            DaoHelper.convertResult(this.stab, TestBean02.class);
            Assert.fail();
        } catch (Exception e) {
        	if (e instanceof SQLMapperException) {
        		final Throwable cause = e.getCause();
        		// Any cause other than InstantiationException fails the test, and the failure
        		// reports the exception's message.
        		if (cause instanceof InstantiationException) {
        			Assert.assertTrue(true);
        		} else {
        			Assert.fail(e.getMessage());
        		}
        		
        	} else {
        		Assert.fail(e.getMessage());
        	}
        }
    }
    
    /**
     * Passes only when convertResult throws SQLMapperException whose direct cause is not an
     * InvocationTargetException but an exception with message "error". A null cause makes
     * cause.getMessage() throw NullPointerException from inside the catch block, which ends the
     * test in error.
     */
    @Test
    public void testConvertResult10_Bean_InvocationTargetException() {
    	
	    try {
			DaoHelper.convertResult(this.stab, TestBean03.class);
	        Assert.fail();
	        
	    } catch (Exception e) {
	    	if (e instanceof SQLMapperException) {
	    		final Throwable cause = e.getCause();
	    		if (cause instanceof InvocationTargetException) {
	    			// A direct cause that is an InvocationTargetException fails the test with the
	    			// exception's message.
	    			Assert.fail(e.getMessage());
	    			
	    		} else {
	    			Assert.assertEquals("error", cause.getMessage());
	    		}
	    		
	    	} else {
	    		Assert.fail(e.getMessage());
	    	}
	    }
    }
}
