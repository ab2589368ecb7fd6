/*
 * Tests how SorMapDriver turns a jdbc:sormap URL into a call on another registered driver. The
 * subProtocol value, given as a URL parameter or as a property, replaces sormap in the URL and is
 * stripped from what is passed on. The returned connection wraps the stub's. StubDriver is
 * registered with DriverManager around each test and records the last URL and Properties it was
 * handed, which the assertions read back.
 */
package org.galnelia.nuda.mapper.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

import org.galnelia.nuda.mapper.JdbcStub;
import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;

import junit.framework.TestCase;

public class SorMapDriverUrlTest extends TestCase {

	/** Answers "jdbc:stub:" URLs with a stub connection and keeps what it was given. */
	private static class StubDriver implements Driver {
		/**
		 * Last URL accepted by connect; it stays null when no call reached this driver.
		 */
		String url;
		Properties info;
		/**
		 * One fixed connection per driver, so assertSame can match it against the wrapped source
		 * connection.
		 */
		final Connection connection = JdbcStub.create().connection();

		@Override
		public Connection connect(String url, Properties info) {
			// Under the JDBC Driver contract a driver returns null for a URL it does not handle,
			// so DriverManager goes on to the next driver.
			if (!acceptsURL(url)) {
				return null;
			}
			this.url = url;
			this.info = info;
			return connection;
		}

		@Override
		public boolean acceptsURL(String url) {
			return url.startsWith("jdbc:stub:");
		}

		@Override
		public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
			return new DriverPropertyInfo[0];
		}

		@Override
		public int getMajorVersion() {
			return 0;
		}

		@Override
		public int getMinorVersion() {
			return 0;
		}

		@Override
		public boolean jdbcCompliant() {
			return false;
		}

		@Override
		public Logger getParentLogger() {
			return null;
		}
	}

	private final StubDriver stub = new StubDriver();

	@Override
	protected void setUp() throws Exception {
		// Registration lets DriverManager offer each getConnection call to the stub; deregistering
		// in tearDown stops it from answering in other tests.
		DriverManager.registerDriver(stub);
	}

	@Override
	protected void tearDown() throws Exception {
		DriverManager.deregisterDriver(stub);
	}

	public void testSubProtocolURLIsOpenedAndWrapped() throws Exception {
		// subProtocol=stub is removed from the query string, leaving useSSL=false, and jdbc:sormap
		// becomes jdbc:stub; the user argument arrives in the Properties under "user".
		Connection con = DriverManager.getConnection("jdbc:sormap://localhost:3306/world?useSSL=false&subProtocol=stub", "root", "pw");

		assertSame(stub.connection, ((SQLInterfaceConnection) con).getSourceConnection());
		assertEquals("jdbc:stub://localhost:3306/world?useSSL=false", stub.url);
		assertEquals("root", stub.info.getProperty("user"));

		Properties prop = new Properties();
		prop.put("subProtocol", "stub");
		// Here subProtocol comes from the Properties instead, and the Properties handed on must no
		// longer contain it.
		con = new SorMapDriver().connect("jdbc:sormap://localhost:3306/world", prop);

		assertSame(stub.connection, ((SQLInterfaceConnection) con).getSourceConnection());
		assertEquals("jdbc:stub://localhost:3306/world", stub.url);
		assertFalse(stub.info.containsKey("subProtocol"));
	}

	/** Without one, MySQL's driver would log in as the OS user; a user in the URL is left to win. */
	public void testAnEmptyUserIsHandedOnOnlyWhenNoneIsGiven() throws Exception {
		// With no user anywhere, the stub must still receive a user property, set to the empty
		// string.
		DriverManager.getConnection("jdbc:sormap://localhost:3306/testdb?subProtocol=stub");
		assertEquals("", stub.info.getProperty("user"));

		// When the user is in the URL, it stays in the rewritten URL and no user property is
		// added.
		DriverManager.getConnection("jdbc:sormap://localhost:3306/testdb?subProtocol=stub&user=root");
		assertEquals("jdbc:stub://localhost:3306/testdb?user=root", stub.url);
		assertNull(stub.info.getProperty("user"));
	}

	public void testOtherURLsAndMissingSubProtocolAreRefused() throws Exception {
		// A URL that is not jdbc:sormap gives null, like any driver that does not match.
		assertNull(new SorMapDriver().connect("jdbc:stub://localhost:3306/world", new Properties()));
		try {
			// A sormap URL without subProtocol must throw SQLException before the stub is reached,
			// so the fresh stub's url stays null.
			new SorMapDriver().connect("jdbc:sormap://localhost:3306/world", new Properties());
			fail();
		} catch (SQLException e) {
			assertNull(stub.url);
		}
	}
}
