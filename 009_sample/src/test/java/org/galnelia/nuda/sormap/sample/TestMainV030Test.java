/*
 * Runs the v0.3.0 sample with event capture. setUp and tearDown both clear the listeners on the
 * processor from newInstance, so each test starts and ends with none. The second test opens a
 * connection through the sormap URL and checks that it is a SQLInterfaceConnection. It then runs
 * case01 and case02 on that connection, closes it in finally, and checks the order of events and
 * the final manual transaction event.
 */
package org.galnelia.nuda.sormap.sample;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;
import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.ManualTransactionEvent;

import junit.framework.TestCase;

public class TestMainV030Test extends TestCase {

	private final List<SQLInterfaceEvent> events = new ArrayList<SQLInterfaceEvent>();

	@Override
	protected void setUp() {
		SQLInterfaceEventProcessor.newInstance().clearListener();
	}

	@Override
	protected void tearDown() {
		SQLInterfaceEventProcessor.newInstance().clearListener();
	}

	public void testMainGetsInWithNoUser() throws Exception {
		// Passes as long as main returns without throwing; no result is checked.
		TestMainV030.main(new String[0]);
	}

	public void testCase01AndCase02RunToTheirEndOnASorMapConnection() throws Exception {
		Connection con = DriverManager.getConnection("jdbc:sormap://localhost:3306/testdb?subProtocol=mysql");
		// Fails early if the URL does not yield the wrapping connection type that the cases are
		// meant to run on.
		assertTrue(con instanceof SQLInterfaceConnection);
		SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<SQLInterfaceEvent>() {
			@Override
			public void handle(SQLInterfaceEvent event) {
				events.add(event);
			}
		});
		try {
			TestMainV030.case01(con);
			new TestMainV030().case02(con);
		} finally {
			con.close();
		}

		List<String> types = new ArrayList<String>();
		for (SQLInterfaceEvent event : events) {
			types.add(event.eventType());
		}
		assertEquals("[insert, update, delete, manualTransaction]", types.toString());
		// The fourth event is cast directly, so any other event type there fails with
		// ClassCastException before the asserts run.
		ManualTransactionEvent commit = (ManualTransactionEvent) events.get(3);
		assertEquals("commit", commit.state);
		// Its pair list holds three entries, the same count as the insert, update and delete
		// events recorded before it.
		assertEquals(3, commit.pair.size());
	}
}
