/*
 * Exercises the constructors and the connection and transaction-flag accessors of
 * JDBCXMLInvocationHandler against a live database reached through DriverManager. Each constructor
 * overload gets the same four rejection checks, matched on the exact exception message: a null
 * connection, a null class, a class that is not an interface, and an interface without the
 * JDBCQuery annotation. The overloads are connection and class alone, plus one boolean, plus two
 * booleans, plus a class loader, and plus a class loader with two booleans. The positive cases
 * build a handler for TestQueryBean and read back the auto-commit flag, the manual-transaction
 * flag or the connection. Tests that open a connection need the driver loaded by setUp and a
 * reachable server; if the connect fails, the test reports a message mismatch.
 */
package org.galnelia.nuda.mapper;

import java.sql.Connection;
import java.sql.DriverManager;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JDBCXMLInvocationHandlerTest extends TestCase {

    @Before
    public void setUp() throws Exception {
        // Loads the driver class before every test, since the jdbc:sormap URLs used below depend
        // on a driver registered with DriverManager for that prefix.
        Class.forName("org.galnelia.nuda.mapper.driver.SorMapDriver");
    }

    @After
    public void tearDown() throws Exception {
    }

    @Test
    public void testJDBCXMLInvocationHandler_invalid01_Connection_is_null() {
        // Assert.fail() sits inside the try but is not swallowed. It throws AssertionFailedError,
        // which is an Error rather than an Exception, so the catch only sees exceptions from the
        // constructor.
        try {
            // String.class is also invalid, so getting the connection message here shows that the
            // null-connection check runs before any check on the class.
            new JDBCXMLInvocationHandler(null, String.class);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("JDBC-Connection is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandler_invalid02_HandlerClass_is_null() {
        try {
            // The connection must open for the test to reach the constructor; if the server cannot
            // be reached, the caught exception carries the driver's message and the assertion
            // below fails.
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // With a valid connection in place, the null class is the first thing rejected.
            new JDBCXMLInvocationHandler(con, null);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("handler class is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandler_invalid03_HandlerClass_is_not_interface() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // String is a concrete class, so it passes both null checks and stops at the interface
            // check; the message embeds Class.toString(), hence the "class " prefix before the
            // name.
            new JDBCXMLInvocationHandler(con, String.class);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [class java.lang.String]. class is not a interface", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandler_invalid04_HandlerClass_is_not_presented_by_JDBCQuery() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // java.sql.Connection is an interface and so passes the interface check, but it has no
            // JDBCQuery annotation and reaches the last check. Class.toString() puts "interface "
            // before the name in the message.
            new JDBCXMLInvocationHandler(con, Connection.class);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [interface java.sql.Connection]. class is not supported annotation<org.galnelia.nuda.repserv.datastore.annotation.JDBCQuery>", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerBoolean_invalid01_Connection_is_null() {
        try {
            // Same null-connection case through the overload with one extra boolean. The expected
            // text is identical to the two-argument constructor's, so validation must report the
            // same message whatever the flag.
            new JDBCXMLInvocationHandler(null, String.class, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("JDBC-Connection is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerBoolean_invalid02_HandlerClass_is_null() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Null class through the one-boolean overload, again after a real connection has been
            // opened.
            new JDBCXMLInvocationHandler(con, null, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("handler class is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerBoolean_invalid03_HandlerClass_is_not_interface() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Non-interface class through the one-boolean overload; same message as the
            // two-argument form.
            new JDBCXMLInvocationHandler(con, String.class, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [class java.lang.String]. class is not a interface", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerBoolean_invalid04_HandlerClass_is_not_presented_by_JDBCQuery() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Interface without JDBCQuery through the one-boolean overload.
            new JDBCXMLInvocationHandler(con, Connection.class, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [interface java.sql.Connection]. class is not supported annotation<org.galnelia.nuda.repserv.datastore.annotation.JDBCQuery>", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerBooleanBoolean_invalid01_Connection_is_null() {
        try {
            // Null-connection case for the overload taking two booleans, with both flags false.
            new JDBCXMLInvocationHandler(null, String.class, false, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("JDBC-Connection is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerBooleanBoolean_invalid02_HandlerClass_is_null() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Null class with two booleans; the connection is checked and accepted first.
            new JDBCXMLInvocationHandler(con, null, false, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("handler class is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerBooleanBoolean_invalid03_HandlerClass_is_not_interface() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Non-interface class with two booleans; the expected message matches the two-argument
            // constructor's word for word.
            new JDBCXMLInvocationHandler(con, String.class, false, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [class java.lang.String]. class is not a interface", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerBooleanBoolean_invalid04_HandlerClass_is_not_presented_by_JDBCQuery() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Unannotated interface with two booleans.
            new JDBCXMLInvocationHandler(con, Connection.class, false, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [interface java.sql.Connection]. class is not supported annotation<org.galnelia.nuda.repserv.datastore.annotation.JDBCQuery>", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerClassLoaderBooleanBoolean_invalid01_Connection_is_null() {
        try {
            // The overload with a class loader and two booleans gets the thread's context class
            // loader here, yet the null connection is still reported first.
            new JDBCXMLInvocationHandler(null, String.class, Thread.currentThread().getContextClassLoader(), false, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("JDBC-Connection is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerClassLoaderBooleanBoolean_invalid02_HandlerClass_is_null() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Null class through the class-loader-and-two-booleans overload.
            new JDBCXMLInvocationHandler(con, null, Thread.currentThread().getContextClassLoader(), false, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("handler class is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerClassLoaderBooleanBoolean_invalid03_HandlerClass_is_not_interface() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            new JDBCXMLInvocationHandler(con, String.class, Thread.currentThread().getContextClassLoader(), false, false);
            Assert.fail();
        } catch (Exception e) {
            // For this overload the expected text has no space between "unsupported class" and the
            // bracket, unlike the not-an-interface message asserted for the other overloads.
            Assert.assertEquals("unsupported class[class java.lang.String]. class is not a interface", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerClassLoaderBooleanBoolean_invalid04_HandlerClass_is_not_presented_by_JDBCQuery() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Unannotated interface through the class-loader-and-two-booleans overload; this
            // message keeps the space before the bracket.
            new JDBCXMLInvocationHandler(con, Connection.class, Thread.currentThread().getContextClassLoader(), false, false);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [interface java.sql.Connection]. class is not supported annotation<org.galnelia.nuda.repserv.datastore.annotation.JDBCQuery>", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerClassLoader_invalid01_Connection_is_null() {
        try {
            // Null-connection case for the overload taking only a class loader besides connection
            // and class.
            new JDBCXMLInvocationHandler(null, String.class, Thread.currentThread().getContextClassLoader());
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("JDBC-Connection is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerClassLoader_invalid02_HandlerClass_is_null() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Null class through the class-loader-only overload.
            new JDBCXMLInvocationHandler(con, null, Thread.currentThread().getContextClassLoader());
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("handler class is NULL", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerClassLoader_invalid03_HandlerClass_is_not_interface() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Non-interface class through the class-loader-only overload, with the spaced message
            // form.
            new JDBCXMLInvocationHandler(con, String.class, Thread.currentThread().getContextClassLoader());
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [class java.lang.String]. class is not a interface", e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerClassLoader_invalid04_HandlerClass_is_not_presented_by_JDBCQuery() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // Unannotated interface through the class-loader-only overload.
            new JDBCXMLInvocationHandler(con, Connection.class, Thread.currentThread().getContextClassLoader());
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("unsupported class [interface java.sql.Connection]. class is not supported annotation<org.galnelia.nuda.repserv.datastore.annotation.JDBCQuery>", e.getMessage());
        }
    }

    @Test
    public void testSetConnection() {
        try {
            // Exercises only the constructor's null-connection rejection, here with TestInterface
            // as the handler class.
            new JDBCXMLInvocationHandler(null, TestInterface.class);
            Assert.fail();
        } catch (Exception e) {
            Assert.assertEquals("JDBC-Connection is NULL", e.getMessage());
        }
    }

    @Test
    public void testIsUseAutoCommit() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            // TestQueryBean is the class every positive test uses, so it has to be an interface
            // carrying JDBCQuery, or this constructor would throw before the flag is touched.
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, Thread.currentThread().getContextClassLoader());
            // Sets the flag and reads it straight back through the getter.
            h.setUseAutoCommit(true);
            Assert.assertTrue(h.isUseAutoCommit());
        } catch (Exception e) {
            // Any exception is printed and then compared with the empty string. That comparison
            // fails the test and puts the exception's message into the failure report.
            e.printStackTrace();
            Assert.assertEquals("", e.getMessage());
        }
    }

    @Test
    public void testIsManualTransaction() {
        try {
            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, Thread.currentThread().getContextClassLoader());
            // Same set-then-get round trip for the manual-transaction flag.
            h.setManualTransaction(true);
            Assert.assertTrue(h.isManualTransaction());
        } catch (Exception e) {
            // An exception fails here through the empty-string comparison, without printing the
            // stack trace.
            Assert.assertEquals("", e.getMessage());
        }
    }

    @Test
    public void testGetConnection01() {

        try {

            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, Thread.currentThread().getContextClassLoader());
            // A connection from the sormap driver is expected to come back from getConnection
            // equal to the one passed in.
            Assert.assertEquals(con, h.getConnection());
        } catch (Exception e) {
            Assert.assertEquals("", e.getMessage());
        }

    }

    public void testGetConnection02() {

        try {

            final Connection con = DriverManager.getConnection(
                    "jdbc:mysql://localhost:3306/games", "root",
                    "<db-password>");
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, Thread.currentThread().getContextClassLoader());
            final Connection handlerConnection = h.getConnection();
            // A non-sormap connection is expected to come back wrapped: getConnection must return
            // an SQLInterfaceConnection whose source connection is the original object.
            if (handlerConnection instanceof SQLInterfaceConnection) {
                final SQLInterfaceConnection sqlConnection = (SQLInterfaceConnection) handlerConnection;
                Assert.assertEquals(con, sqlConnection.getSourceConnection());
            } else {
                // Reached when the handler's connection is not an SQLInterfaceConnection; the
                // message says so.
                Assert.fail("SQLインタフェースコネクションではありません");
            }
        } catch (Exception e) {
            Assert.assertEquals("", e.getMessage());
        }

    }

    public void testGetConnection03() {

        try {

            final Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, Thread.currentThread().getContextClassLoader());

            // The cast only succeeds if the sormap driver hands out SQLInterfaceConnection
            // instances. Otherwise a ClassCastException lands in the catch and fails the
            // empty-message comparison.
            h.setConnection((SQLInterfaceConnection) con);

            final Connection handlerConnection = h.getConnection();
            if (handlerConnection instanceof SQLInterfaceConnection) {
                // After setConnection, the handler is expected to return that same connection
                // rather than a new wrapper around it.
                Assert.assertEquals(con, handlerConnection);
            } else {
                Assert.fail("SQLインタフェースコネクションではありません");
            }
        } catch (Exception e) {
            Assert.assertEquals("", e.getMessage());
        }

    }

    @Test
    public void testJDBCXMLInvocationHandlerConnectionClassOfQ() {
        try {
            Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");

            // Success here is simply the constructor not throwing; assertTrue(true) only marks
            // that path.
            new JDBCXMLInvocationHandler(con, TestQueryBean.class);
            Assert.assertTrue(true);
        } catch (Exception e) {
            // Unlike the rejection tests, any exception is a failure here, reported with its
            // message.
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerConnectionClassOfQBoolean() {
        try {
            Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");

            // Passing true to the one-boolean overload yields auto-commit on and manual
            // transaction off.
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, true);
            Assert.assertTrue(h.isUseAutoCommit());
            Assert.assertTrue(!h.isManualTransaction());
        } catch (Exception e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerConnectionClassOfQBooleanBoolean() {
        try {
            Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");

            // The arguments false, true give auto-commit off and manual transaction on, which fits
            // auto-commit being the first flag and manual transaction the second.
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, false, true);
            Assert.assertTrue(!h.isUseAutoCommit());
            Assert.assertTrue(h.isManualTransaction());
        } catch (Exception e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerConnectionClassOfQClassLoaderBooleanBoolean() {
        try {
            Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");

            // Same flag pair through the overload that also takes a class loader; this test passes
            // the test class's own loader instead of the thread context loader.
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, this.getClass().getClassLoader(), false, true);
            Assert.assertTrue(!h.isUseAutoCommit());
            Assert.assertTrue(h.isManualTransaction());
        } catch (Exception e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testJDBCXMLInvocationHandlerConnectionClassOfQClassLoader() {
        try {
            Connection con = DriverManager.getConnection(
                    "jdbc:sormap://localhost:3306/games?subProtocol=mysql",
                    "root", "<db-password>");

            // With no boolean given, the handler starts with auto-commit on and manual transaction
            // off, the same as passing a single true.
            final JDBCXMLInvocationHandler h = new JDBCXMLInvocationHandler(con, TestQueryBean.class, this.getClass().getClassLoader());
            Assert.assertTrue(h.isUseAutoCommit());
            Assert.assertTrue(!h.isManualTransaction());
        } catch (Exception e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testInitContainerConnectionClassOfQBooleanBoolean01() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQBooleanBoolean02() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQBooleanBoolean03() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQBooleanBoolean04() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQBooleanBoolean05() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQBooleanBoolean06() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQClassLoaderBooleanBoolean01() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQClassLoaderBooleanBoolean02() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQClassLoaderBooleanBoolean03() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQClassLoaderBooleanBoolean04() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQClassLoaderBooleanBoolean05() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQClassLoaderBooleanBoolean06() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQClassLoaderBooleanBoolean07() {
        Assert.fail();
    }

    @Test
    public void testInitContainerConnectionClassOfQClassLoaderBooleanBoolean08() {
        Assert.fail();
    }

    @Test
    public void testInitSQLIFCtrlCommand01() {
        Assert.fail();
    }

    @Test
    public void testInitSQLIFCtrlCommand02() {
        Assert.fail();
    }

    @Test
    public void testInitSQLIFCtrlCommand03() {
        Assert.fail();
    }

    @Test
    public void testConvertFromXML01() {
        Assert.fail();
    }

    @Test
    public void testConvertFromXML02() {
        Assert.fail();
    }

    @Test
    public void testConvertFromXML03() {
        Assert.fail();
    }

    @Test
    public void testConvertFromXML04() {
        Assert.fail();
    }

    @Test
    public void testConvertFromXML05() {
        Assert.fail();
    }

    @Test
    public void testInitStatement01() {
        Assert.fail();
    }

    @Test
    public void testInitStatement02() {
        Assert.fail();
    }

    @Test
    public void testInitStatement03() {
        Assert.fail();
    }

    @Test
    public void testInitStatement04() {
        Assert.fail();
    }

    @Test
    public void testInitStatement05() {
        Assert.fail();
    }

    @Test
    public void testInitStatement06() {
        Assert.fail();
    }

    @Test
    public void testInitStatement07() {
        Assert.fail();
    }

    @Test
    public void testInitStatement08() {
        Assert.fail();
    }

    @Test
    public void testInitStatement09() {
        Assert.fail();
    }

    @Test
    public void testInitStatement10() {
        Assert.fail();
    }

    @Test
    public void testInitStatement11() {
        Assert.fail();
    }

    @Test
    public void testInitStatement12() {
        Assert.fail();
    }

    @Test
    public void testInitStatement13() {
        Assert.fail();
    }

    @Test
    public void testInitStatement14() {
        Assert.fail();
    }

    @Test
    public void testInvoke01() {
        fail("まだ実装されていません");
    }

}
