/*
 * Runs the sample TestMain against a database twice. The first run is as shipped, where the
 * connect string it uses matches no registered driver. The second run registers a driver that
 * turns that placeholder string into the README connect string, records the type of every SQL
 * interface event, then checks those events and the table rows read over a separate connection. At
 * the end it restores row 1's name. tearDown clears the event listeners and deregisters the
 * placeholder driver so neither carries over into another test.
 */
package org.galnelia.nuda.sormap.sample;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;

import junit.framework.TestCase;

public class TestMainTest extends TestCase {

	/** The README's connect string for TestMain. */
	private static final String README_URL = "jdbc:mysql://localhost:3306/testdb?user=[ユーザID]&password=[パスワード]";

	/** Puts the README's connect string in place of the shipped placeholder, as the README's sed does. */
	private static class PlaceholderDriver implements Driver {
		@Override
		public Connection connect(String url, Properties info) throws SQLException {
			// Returning null for any other URL lets DriverManager try its other drivers; for the
			// placeholder, this opens a separate connection through DriverManager using the README
			// URL.
			return acceptsURL(url) ? DriverManager.getConnection(README_URL) : null;
		}

		@Override
		public boolean acceptsURL(String url) {
			// equals is called on the literal, so only that exact text matches and a null url
			// gives false.
			return "[Insert Connect String]".equals(url);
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

	/**
	 * One instance is kept so that tearDown deregisters the very object that was registered.
	 */
	private final PlaceholderDriver placeholder = new PlaceholderDriver();
	/**
	 * JUnit 3 creates a new test object for each test method, so this list starts empty in every
	 * test.
	 */
	private final List<String> events = new ArrayList<String>();

	/**
	 * Renders each row as id:name in id order, so a null name prints as null, as in 3:null.
	 */
	private static List<String> rows(Connection con) throws SQLException {
		List<String> rows = new ArrayList<String>();
		ResultSet rs = con.createStatement().executeQuery("SELECT id, name FROM test_scheme ORDER BY id");
		while (rs.next()) {
			rows.add(rs.getInt(1) + ":" + rs.getString(2));
		}
		return rows;
	}

	@Override
	protected void tearDown() throws Exception {
		// Runs after every test, so a listener added in one test is gone before the next.
		SQLInterfaceEventProcessor.newInstance().clearListener();
		DriverManager.deregisterDriver(placeholder);
	}

	public void testShippedConnectStringFindsNoDriver() throws Exception {
		try {
			TestMain.main(new String[0]);
			fail();
		} catch (SQLException e) {
			// The message quotes the URL, which shows that main asked for the placeholder string
			// unchanged.
			assertEquals("No suitable driver found for [Insert Connect String]", e.getMessage());
		}
	}

	public void testWithTheReadmeConnectStringItSelectsUpdatesInsertsAndDeletes() throws Exception {
		// Registered before main runs, so main's getConnection on the placeholder reaches connect
		// above.
		DriverManager.registerDriver(placeholder);
		// Cleared first so that only events from this run are recorded.
		SQLInterfaceEventProcessor.newInstance().clearListener();
		SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<SQLInterfaceEvent>() {
			@Override
			public void handle(SQLInterfaceEvent event) {
				events.add(event.eventType());
			}
		});
		// A separate connection, used to read the rows after main and to restore row 1 afterwards.
		Connection con = DriverManager.getConnection(README_URL);
		try {
			TestMain.main(new String[0]);

			// main must raise exactly two updates, then an insert, then a delete, in that order.
			assertEquals("[update, update, insert, delete]", events.toString());
			assertEquals("[1:change, 2:second, 3:null]", rows(con).toString());
		} finally {
			// back to the row setup.sql gives
			PreparedStatement pstmt = con.prepareStatement("UPDATE test_scheme SET name = ? WHERE id = ?");
			pstmt.setString(1, "first");
			pstmt.setInt(2, 1);
			// Inside finally, so row 1 is restored and the connection closed even when an
			// assertion fails; only row 1 is reset.
			pstmt.executeUpdate();
			con.close();
		}
	}
}
