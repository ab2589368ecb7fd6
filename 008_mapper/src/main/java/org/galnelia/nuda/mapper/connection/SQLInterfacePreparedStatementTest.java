/*
 * Tests SQLInterfacePreparedStatement by wrapping it around a PreparedStatementImpl built on a
 * MethodCall, then calling JDBC PreparedStatement and Statement methods through the wrapper. setUp
 * runs before every test and builds a fresh bean, MethodCall and wrapper, so a Listener added in
 * one test is not on the MethodCall used by the next. Most tests first add a Listener to that
 * MethodCall. Its handle method compares the string it receives with an expected signature: the
 * method name followed by its parameter types in brackets. The test then makes the matching call,
 * and an SQLException from it becomes a failure through fail. testGetInterfaceBean instead checks
 * that a bean set on the wrapper comes back from its getter.
 */
package org.galnelia.nuda.mapper.connection;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.galnelia.nuda.mapper.SQLInterfaceBean;
import org.galnelia.nuda.tools.Listener;
import org.galnelia.nuda.tools.MethodCall;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SQLInterfacePreparedStatementTest extends TestCase {
    
    /**
     * Filled by setUp. Only testGetInterfaceBean passes it to the wrapper; the other tests call
     * pstmt without calling setInterfaceBean.
     */
    private SQLInterfaceBean intfBean = null;
    /**
     * The object under test. Tests call it and listen on methodCall, which is the same MethodCall
     * handed to the PreparedStatementImpl it wraps.
     */
    private SQLInterfacePreparedStatement pstmt = null;
    /**
     * Shared with the inner PreparedStatementImpl. Tests add their Listener here before calling
     * pstmt.
     */
    private MethodCall methodCall = null;

    /**
     * Runs before each test method, so every test starts from new objects rather than ones changed
     * by an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        SQLInterfaceBean bean = new SQLInterfaceBean();
        bean.id = "test";
        bean.sqlStr = "sql";
        bean.type = "INSERT";
        // Maps parameter index to name: 1 to "id", 2 to "name" and 3 to "curdate". It uses
        // double-brace initialization, an anonymous HashMap subclass whose instance initializer
        // fills the entries.
        Map<Integer,String> map = new HashMap<Integer,String>() {
            // The anonymous subclass inherits Serializable from HashMap, so it declares its own
            // serialVersionUID.
            private static final long serialVersionUID = 1L;

            {
                put(1, "id");
                put(2, "name");
                put(3, "curdate");
            }
        };
        // The map is stored by reference, so the bean sees any later change made to this same map
        // object.
        bean.map = map;
        this.intfBean = bean;
        // A new MethodCall for each test means that listeners asserting on one expected name never
        // receive calls made by other tests.
        this.methodCall = MethodCall.newInstance();
        // The wrapper and the inner statement are joined here through methodCall. Listeners added
        // to methodCall are therefore the ones tied to calls made through pstmt.
        pstmt = new SQLInterfacePreparedStatement(new PreparedStatementImpl(methodCall));
        
    }

    /**
     * Nothing to release, because setUp rebuilds every object before the next test.
     */
    @After
    public void tearDown() throws Exception {
    }

    /**
     * Round-trips the bean through the setter and getter. assertEquals compares with equals, and
     * the expected value is the same instance that was passed in.
     */
    @Test
    public void testGetInterfaceBean() {
        pstmt.setInterfaceBean(intfBean);
        SQLInterfaceBean actual = pstmt.getInterfaceBean();
        Assert.assertEquals(intfBean, actual);
    }

    /**
     * The expected string lists parameter types after the name. So executeQuery[String] tells this
     * one-argument overload apart from executeQuery[], which is tested below.
     */
    @Test
    public void testExecuteQueryString() {
        try {
            // handle asserts on whatever name methodCall passes to it. A mismatch throws a JUnit
            // assertion error, which is not an SQLException, so the catch below does not swallow
            // it and the test fails.
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("executeQuery[String]", method);
                }});
            // Only the reported method name is compared, so the empty SQL text is not inspected by
            // this test.
            pstmt.executeQuery("");
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * unwrap is called with a null Class argument, so T is inferred as Object. The expected name
     * spells the parameter as the generic text Class<T>.
     */
    @Test
    public void testUnwrap() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("unwrap[Class<T>]", method);
                }});
            pstmt.unwrap(null);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Empty brackets stand for the no-argument overload, which differs from executeQuery[String]
     * above only in the parameter list.
     */
    @Test
    public void testExecuteQuery() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("executeQuery[]", method);
                }});
            pstmt.executeQuery();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * This executeUpdate overload takes one String. The String,int, String,int[] and
     * String,String[] overloads have their own tests further down.
     */
    @Test
    public void testExecuteUpdateString() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("executeUpdate[String]", method);
                }});
            pstmt.executeUpdate("");
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Same form as testUnwrap: a null class argument, with the expected name spelled using
     * Class<T>.
     */
    @Test
    public void testIsWrapperFor() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("isWrapperFor[Class<T>]", method);
                }});
            pstmt.isWrapperFor(null);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The no-argument executeUpdate reports empty brackets, which separates it from every String
     * overload.
     */
    @Test
    public void testExecuteUpdate() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("executeUpdate[]", method);
                }});
            pstmt.executeUpdate();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * close takes no arguments, so its expected signature is the bare name with empty brackets.
     */
    @Test
    public void testClose() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("close[]", method);
                }});
            pstmt.close();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Both arguments are int literals, so the compiler picks setNull(int,int) over the
     * three-argument setNull with a type name.
     */
    @Test
    public void testSetNullIntInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setNull[int,int]", method);
                }});
            pstmt.setNull(0, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The returned size is discarded; this test checks only the reported name.
     */
    @Test
    public void testGetMaxFieldSize() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getMaxFieldSize[]", method);
                }});
            pstmt.getMaxFieldSize();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The boolean parameter type appears as the Java primitive name in the expected string.
     */
    @Test
    public void testSetBoolean() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBoolean[int,boolean]", method);
                }});
            pstmt.setBoolean(0, true);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Setter paired with testGetMaxFieldSize above; each is checked on its own name.
     */
    @Test
    public void testSetMaxFieldSize() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setMaxFieldSize[int]", method);
                }});
            pstmt.setMaxFieldSize(0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The cast to byte is required. An int literal does not narrow to byte in a method call, so
     * without the cast no setByte overload would apply.
     */
    @Test
    public void testSetByte() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setByte[int,byte]", method);
                }});
            pstmt.setByte(0, (byte)0x10);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Same reason as setByte: the cast to short lets the int literal match the short parameter.
     */
    @Test
    public void testSetShort() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setShort[int,short]", method);
                }});
            pstmt.setShort(0, (short)0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The row limit it returns is ignored; only the name getMaxRows[] is asserted.
     */
    @Test
    public void testGetMaxRows() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getMaxRows[]", method);
                }});
            pstmt.getMaxRows();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The index 0 and value 1 go unchecked here, since the listener compares only the name string.
     */
    @Test
    public void testSetInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setInt[int,int]", method);
                }});
            pstmt.setInt(0, 1);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Setter paired with testGetMaxRows; the int parameter shows up as setMaxRows[int].
     */
    @Test
    public void testSetMaxRows() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setMaxRows[int]", method);
                }});
            pstmt.setMaxRows(0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The second literal 0 is an int and widens to long, which selects setLong(int,long).
     */
    @Test
    public void testSetLong() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setLong[int,long]", method);
                }});
            pstmt.setLong(0, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The single boolean parameter yields setEscapeProcessing[boolean].
     */
    @Test
    public void testSetEscapeProcessing() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setEscapeProcessing[boolean]", method);
                }});
            pstmt.setEscapeProcessing(true);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The int literal 0 widens to float for the second parameter, so the expected name lists
     * float, not int.
     */
    @Test
    public void testSetFloat() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setFloat[int,float]", method);
                }});
            pstmt.setFloat(0, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Getter with no arguments; the timeout value it returns is not examined.
     */
    @Test
    public void testGetQueryTimeout() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getQueryTimeout[]", method);
                }});
            pstmt.getQueryTimeout();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * As with setFloat, the int literal widens, this time to double.
     */
    @Test
    public void testSetDouble() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setDouble[int,double]", method);
                }});
            pstmt.setDouble(0, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Setter paired with testGetQueryTimeout, asserted as setQueryTimeout[int].
     */
    @Test
    public void testSetQueryTimeout() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setQueryTimeout[int]", method);
                }});
            pstmt.setQueryTimeout(0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * new BigDecimal(0) uses the int constructor and gives zero with scale 0. The class appears by
     * its simple name, BigDecimal, in the expected string.
     */
    @Test
    public void testSetBigDecimal() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBigDecimal[int,BigDecimal]", method);
                }});
            pstmt.setBigDecimal(0, new BigDecimal(0));
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * cancel has no parameters and no result to check.
     */
    @Test
    public void testCancel() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("cancel[]", method);
                }});
            pstmt.cancel();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * An empty string is passed as the value; the expected name reports the parameter as String.
     */
    @Test
    public void testSetString() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setString[int,String]", method);
                }});
            pstmt.setString(0, "");
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The SQLWarning chain it returns is not inspected; only getWarnings[] is asserted.
     */
    @Test
    public void testGetWarnings() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getWarnings[]", method);
                }});
            pstmt.getWarnings();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Array parameter types are written with brackets inside the signature, so a byte array
     * appears as byte[] here.
     */
    @Test
    public void testSetBytes() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBytes[int,byte[]]", method);
                }});
            pstmt.setBytes(0, new byte[0]);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Paired with testGetWarnings; clearWarnings has no parameters.
     */
    @Test
    public void testClearWarnings() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("clearWarnings[]", method);
                }});
            pstmt.clearWarnings();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * new Date(0) is java.sql.Date at millisecond 0 of the epoch. This two-argument form reports
     * setDate[int,Date]; the Calendar form later adds a third type.
     */
    @Test
    public void testSetDateIntDate() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setDate[int,Date]", method);
                }});
            pstmt.setDate(0, new Date(0));
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The single String parameter gives setCursorName[String].
     */
    @Test
    public void testSetCursorName() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setCursorName[String]", method);
                }});
            pstmt.setCursorName("");
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * new Time(0) is java.sql.Time at epoch millisecond 0. Without a Calendar the expected
     * signature has two types.
     */
    @Test
    public void testSetTimeIntTime() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setTime[int,Time]", method);
                }});
            Time t = new Time(0);
            pstmt.setTime(0, t);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * new Timestamp(0) is java.sql.Timestamp at epoch millisecond 0, passed through the
     * two-argument overload.
     */
    @Test
    public void testSetTimestampIntTimestamp() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setTimestamp[int,Timestamp]", method);
                }});
            Timestamp t = new Timestamp(0);
            pstmt.setTimestamp(0, t);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * execute with one String. Its String,int, String,int[] and String,String[] variants are
     * tested separately below.
     */
    @Test
    public void testExecuteString() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("execute[String]", method);
                }});
            pstmt.execute("");
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The int length 0 matches both the int and long overloads, but the int one is more specific,
     * so setAsciiStream[int,InputStream,int] is expected.
     */
    @Test
    public void testSetAsciiStreamIntInputStreamInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setAsciiStream[int,InputStream,int]", method);
                }});
            pstmt.setAsciiStream(0, null, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * No query has run, and the returned ResultSet is ignored; only the name is compared.
     */
    @Test
    public void testGetResultSet() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getResultSet[]", method);
                }});
            pstmt.getResultSet();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Same shape as the int-length setAsciiStream: a null InputStream with an int length.
     */
    @Test
    public void testSetUnicodeStream() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setUnicodeStream[int,InputStream,int]", method);
                }});
            pstmt.setUnicodeStream(0, null, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The count it returns is not checked; the test asserts getUpdateCount[].
     */
    @Test
    public void testGetUpdateCount() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getUpdateCount[]", method);
                }});
            pstmt.getUpdateCount();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The no-argument getMoreResults, distinct from getMoreResults[int] tested further down.
     */
    @Test
    public void testGetMoreResults() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getMoreResults[]", method);
                }});
            pstmt.getMoreResults();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The int length literal selects the int overload, as in testSetAsciiStreamIntInputStreamInt.
     */
    @Test
    public void testSetBinaryStreamIntInputStreamInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBinaryStream[int,InputStream,int]", method);
                }});
            pstmt.setBinaryStream(0, null, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The direction value 0 is not checked; the expected name is setFetchDirection[int].
     */
    @Test
    public void testSetFetchDirection() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setFetchDirection[int]", method);
                }});
            pstmt.setFetchDirection(0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * clearParameters takes nothing, so empty brackets are expected.
     */
    @Test
    public void testClearParameters() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("clearParameters[]", method);
                }});
            pstmt.clearParameters();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Getter paired with testSetFetchDirection; its result is discarded.
     */
    @Test
    public void testGetFetchDirection() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getFetchDirection[]", method);
                }});
            pstmt.getFetchDirection();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * setObject has three overloads here, told apart only by argument count: [int,Object],
     * [int,Object,int] and [int,Object,int,int]. This is the three-argument one.
     */
    @Test
    public void testSetObjectIntObjectInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setObject[int,Object,int]", method);
                }});
            pstmt.setObject(0, new Object(), 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The single int parameter gives setFetchSize[int].
     */
    @Test
    public void testSetFetchSize() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setFetchSize[int]", method);
                }});
            pstmt.setFetchSize(0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The fetch size it returns is ignored; only getFetchSize[] is asserted.
     */
    @Test
    public void testGetFetchSize() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getFetchSize[]", method);
                }});
            pstmt.getFetchSize();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * This is the two-argument setObject, with no target SQL type.
     */
    @Test
    public void testSetObjectIntObject() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setObject[int,Object]", method);
                }});
            pstmt.setObject(0, new Object());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The concurrency value it returns is discarded; only the name is checked.
     */
    @Test
    public void testGetResultSetConcurrency() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getResultSetConcurrency[]", method);
                }});
            pstmt.getResultSetConcurrency();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * As above, the returned result set type is not examined.
     */
    @Test
    public void testGetResultSetType() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getResultSetType[]", method);
                }});
            pstmt.getResultSetType();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * addBatch with an SQL String. The expected name keeps it apart from the no-argument
     * addBatch[].
     */
    @Test
    public void testAddBatchString() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("addBatch[String]", method);
                }});
            pstmt.addBatch("");
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * clearBatch has no parameters.
     */
    @Test
    public void testClearBatch() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("clearBatch[]", method);
                }});
            pstmt.clearBatch();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The no-argument execute reports execute[]; the String overloads have their own tests.
     */
    @Test
    public void testExecute() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("execute[]", method);
                }});
            pstmt.execute();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * executeBatch takes nothing, and its update-count array is ignored.
     */
    @Test
    public void testExecuteBatch() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("executeBatch[]", method);
                }});
            pstmt.executeBatch();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The no-argument addBatch, which adds the statement's current parameters rather than SQL
     * text.
     */
    @Test
    public void testAddBatch() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("addBatch[]", method);
                }});
            pstmt.addBatch();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * A null Reader with an int length selects the int overload of setCharacterStream.
     */
    @Test
    public void testSetCharacterStreamIntReaderInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setCharacterStream[int,Reader,int]", method);
                }});
            pstmt.setCharacterStream(0, null, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Passes a locally built Ref so that the call has a non-null argument of that type.
     */
    @Test
    public void testSetRef() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setRef[int,Ref]", method);
                }});
            // Every method of this anonymous Ref returns null or does nothing; it exists only to
            // be passed to setRef.
            Ref r = new Ref() {

                @Override
                public String getBaseTypeName() throws SQLException {
                    return null;
                }

                @Override
                public Object getObject(Map<String, Class<?>> map)
                        throws SQLException {
                    return null;
                }

                @Override
                public Object getObject() throws SQLException {
                    return null;
                }

                @Override
                public void setObject(Object value) throws SQLException {   
                }
                
            };
            pstmt.setRef(0, r);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * getConnection has no parameters; the Connection it returns is not used.
     */
    @Test
    public void testGetConnection() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getConnection[]", method);
                }});
            pstmt.getConnection();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * A BlobImpl instance is passed, so the call resolves to setBlob(int,Blob) rather than the
     * InputStream forms.
     */
    @Test
    public void testSetBlobIntBlob() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBlob[int,Blob]", method);
                }});
            pstmt.setBlob(0, new BlobImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * A ClobImpl instance selects setClob(int,Clob) rather than the Reader overloads tested later.
     */
    @Test
    public void testSetClobIntClob() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setClob[int,Clob]", method);
                }});
            pstmt.setClob(0, new ClobImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Passing an int argument picks the one-parameter getMoreResults, giving getMoreResults[int].
     */
    @Test
    public void testGetMoreResultsInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getMoreResults[int]", method);
                }});
            pstmt.getMoreResults(0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * An ArrayImpl instance is passed for the java.sql.Array parameter, reported as Array.
     */
    @Test
    public void testSetArray() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setArray[int,Array]", method);
                }});
            pstmt.setArray(0, new ArrayImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The metadata it returns is ignored; only getMetaData[] is asserted.
     */
    @Test
    public void testGetMetaData() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getMetaData[]", method);
                }});
            pstmt.getMetaData();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * getGeneratedKeys takes nothing; its ResultSet is not examined.
     */
    @Test
    public void testGetGeneratedKeys() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getGeneratedKeys[]", method);
                }});
            pstmt.getGeneratedKeys();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Calendar.getInstance gives a calendar in the default time zone and locale. The added
     * Calendar argument makes the expected name setDate[int,Date,Calendar].
     */
    @Test
    public void testSetDateIntDateCalendar() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setDate[int,Date,Calendar]", method);
                }});
            pstmt.setDate(0, new Date(0), Calendar.getInstance());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The String and int arguments select the executeUpdate(String,int) overload.
     */
    @Test
    public void testExecuteUpdateStringInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("executeUpdate[String,int]", method);
                }});
            pstmt.executeUpdate("", 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Time with a Calendar, which differs from testSetTimeIntTime by the third type in the
     * expected name.
     */
    @Test
    public void testSetTimeIntTimeCalendar() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setTime[int,Time,Calendar]", method);
                }});
            pstmt.setTime(0, new Time(0), Calendar.getInstance());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * An empty int array selects the int[] overload, and the expected string writes the type as
     * int[].
     */
    @Test
    public void testExecuteUpdateStringIntArray() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("executeUpdate[String,int[]]", method);
                }});
            pstmt.executeUpdate("", new int[0]);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Timestamp with a default-zone Calendar, asserted as setTimestamp[int,Timestamp,Calendar].
     */
    @Test
    public void testSetTimestampIntTimestampCalendar() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setTimestamp[int,Timestamp,Calendar]", method);
                }});
            pstmt.setTimestamp(0, new Timestamp(0), Calendar.getInstance());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The extra String argument selects the three-parameter setNull instead of setNull(int,int).
     */
    @Test
    public void testSetNullIntIntString() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setNull[int,int,String]", method);
                }});
            pstmt.setNull(0, 0, "");
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * An empty String array selects the String[] overload of executeUpdate.
     */
    @Test
    public void testExecuteUpdateStringStringArray() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("executeUpdate[String,String[]]", method);
                }});
            pstmt.executeUpdate("", new String[0]);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The String and int arguments select execute(String,int).
     */
    @Test
    public void testExecuteStringInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("execute[String,int]", method);
                }});
            pstmt.execute("", 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The URL constructor declares the checked MalformedURLException, so this test needs a second
     * catch that also ends in fail.
     */
    @Test
    public void testSetURL() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setURL[int,URL]", method);
                }});
            pstmt.setURL(0, new URL("http://localhost/main"));
        } catch (SQLException e) {
            fail(e.getMessage());
        } catch (MalformedURLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The parameter metadata it returns is not inspected.
     */
    @Test
    public void testGetParameterMetaData() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getParameterMetaData[]", method);
                }});
            pstmt.getParameterMetaData();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * A RowIdImpl instance is passed for the RowId parameter.
     */
    @Test
    public void testSetRowId() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setRowId[int,RowId]", method);
                }});
            pstmt.setRowId(0, new RowIdImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * An empty int array selects execute(String,int[]).
     */
    @Test
    public void testExecuteStringIntArray() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("execute[String,int[]]", method);
                }});
            pstmt.execute("", new int[0]);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * setNString takes an int and a String, the same types as setString, so only the name
     * separates their expected signatures.
     */
    @Test
    public void testSetNString() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setNString[int,String]", method);
                }});
            pstmt.setNString(0, "");
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The 0L literal is a long and matches the three-argument setNCharacterStream with a long
     * length.
     */
    @Test
    public void testSetNCharacterStreamIntReaderLong() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setNCharacterStream[int,Reader,long]", method);
                }});
            pstmt.setNCharacterStream(0, null, 0L);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * An empty String array selects execute(String,String[]).
     */
    @Test
    public void testExecuteStringStringArray() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("execute[String,String[]]", method);
                }});
            pstmt.execute("", new String[0]);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * An NClobImpl instance selects setNClob(int,NClob) rather than the Reader forms.
     */
    @Test
    public void testSetNClobIntNClob() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setNClob[int,NClob]", method);
                }});
            pstmt.setNClob(0, new NClobImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Only the three-argument setClob takes a Reader and a long, so the null argument resolves to
     * Reader.
     */
    @Test
    public void testSetClobIntReaderLong() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setClob[int,Reader,long]", method);
                }});
            pstmt.setClob(0, null, 0L);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The holdability value it returns is discarded; only the name is compared.
     */
    @Test
    public void testGetResultSetHoldability() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("getResultSetHoldability[]", method);
                }});
            pstmt.getResultSetHoldability();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Only the three-argument setBlob takes an InputStream and a long, so null resolves to
     * InputStream.
     */
    @Test
    public void testSetBlobIntInputStreamLong() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBlob[int,InputStream,long]", method);
                }});
            pstmt.setBlob(0, null, 0L);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * isClosed has no parameters; its boolean result is ignored.
     */
    @Test
    public void testIsClosed() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("isClosed[]", method);
                }});
            pstmt.isClosed();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The single boolean parameter gives setPoolable[boolean].
     */
    @Test
    public void testSetPoolable() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setPoolable[boolean]", method);
                }});
            pstmt.setPoolable(true);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * As with setClob, the three-argument setNClob accepts only a Reader and a long, so null is
     * unambiguous.
     */
    @Test
    public void testSetNClobIntReaderLong() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setNClob[int,Reader,long]", method);
                }});
            pstmt.setNClob(0, null, 0L);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Getter paired with testSetPoolable; its result is not checked.
     */
    @Test
    public void testIsPoolable() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("isPoolable[]", method);
                }});
            pstmt.isPoolable();
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * An SQLXMLImpl instance is passed for the SQLXML parameter.
     */
    @Test
    public void testSetSQLXML() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setSQLXML[int,SQLXML]", method);
                }});
            pstmt.setSQLXML(0, new SQLXMLImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * This is the four-argument setObject, with a target SQL type and a scale or length.
     */
    @Test
    public void testSetObjectIntObjectIntInt() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setObject[int,Object,int,int]", method);
                }});
            pstmt.setObject(0, new Object(), 0, 0);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The 0L literal picks the long-length setAsciiStream, unlike the int-length test above.
     */
    @Test
    public void testSetAsciiStreamIntInputStreamLong() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setAsciiStream[int,InputStream,long]", method);
                }});
            pstmt.setAsciiStream(0, null, 0L);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Long-length counterpart of testSetBinaryStreamIntInputStreamInt, selected by 0L.
     */
    @Test
    public void testSetBinaryStreamIntInputStreamLong() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBinaryStream[int,InputStream,long]", method);
                }});
            pstmt.setBinaryStream(0, null, 0L);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Long-length counterpart of testSetCharacterStreamIntReaderInt.
     */
    @Test
    public void testSetCharacterStreamIntReaderLong() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setCharacterStream[int,Reader,long]", method);
                }});
            pstmt.setCharacterStream(0, null, 0L);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * With two arguments, only setAsciiStream(int,InputStream) applies, so null needs no cast.
     */
    @Test
    public void testSetAsciiStreamIntInputStream() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setAsciiStream[int,InputStream]", method);
                }});
            pstmt.setAsciiStream(0, null);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The two-argument setBinaryStream has just the InputStream form, so null resolves directly.
     */
    @Test
    public void testSetBinaryStreamIntInputStream() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBinaryStream[int,InputStream]", method);
                }});
            pstmt.setBinaryStream(0, null);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The two-argument setCharacterStream takes only a Reader, so null is unambiguous.
     */
    @Test
    public void testSetCharacterStreamIntReader() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setCharacterStream[int,Reader]", method);
                }});
            pstmt.setCharacterStream(0, null);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * The two-argument setNCharacterStream takes only a Reader.
     */
    @Test
    public void testSetNCharacterStreamIntReader() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setNCharacterStream[int,Reader]", method);
                }});
            pstmt.setNCharacterStream(0, null);
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * A null second argument would be ambiguous between setClob(int,Clob) and setClob(int,Reader)
     * and would not compile, so a concrete ReaderImpl is passed instead.
     */
    @Test
    public void testSetClobIntReader() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setClob[int,Reader]", method);
                }});
            pstmt.setClob(0, new ReaderImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * setBlob has both Blob and InputStream two-argument forms, so an InputStreamImpl instance is
     * needed to pick the InputStream one.
     */
    @Test
    public void testSetBlobIntInputStream() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setBlob[int,InputStream]", method);
                }});
            pstmt.setBlob(0, new InputStreamImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

    /**
     * A ReaderImpl picks setNClob(int,Reader) over setNClob(int,NClob), which null could not do.
     */
    @Test
    public void testSetNClobIntReader() {
        try {
            methodCall.addListener(new Listener() {

                @Override
                public void handle(String method) {
                    Assert.assertEquals("setNClob[int,Reader]", method);
                }});
            pstmt.setNClob(0, new ReaderImpl());
        } catch (SQLException e) {
            fail(e.getMessage());
        }
    }

}
