/*
 * Integration tests of ItemTableInterface on a live item table. setUp registers a listener that
 * collects every event on the shared processor, then opens con. tearDown clears the listeners,
 * closes con and deletes ids from 100 through a fresh connection. rows() reads through its own
 * connection, so it shows only committed data.
 */
package org.galnelia.nuda.mapper;

import java.lang.reflect.UndeclaredThrowableException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.galnelia.nuda.mapper.ItemTableInterface.Row;
import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;
import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.DeleteEvent;
import org.galnelia.nuda.mapper.event.implementation.InsertEvent;
import org.galnelia.nuda.mapper.event.implementation.ManualTransactionEvent;
import org.galnelia.nuda.mapper.event.implementation.UpdateEvent;

import junit.framework.TestCase;

/**
 * The mapper against testdb.item as setup.sql loads it (rows 1:one, 2:two). The tests write ids
 * from 100 and delete them again.
 */
public class SQLInterfaceDatabaseTest extends TestCase {

	/**
	 * Listed in id order, matching rows() and Row.toString.
	 */
	private static final List<String> SETUP_ROWS = Arrays.asList("1:one", "2:two");

	private final List<SQLInterfaceEvent> events = new ArrayList<SQLInterfaceEvent>();
	private Connection con;

	/**
	 * Each call opens a new connection that the caller must close.
	 */
	private static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/testdb", "[ユーザID]", "[パスワード]");
	}

	/** The committed rows, read through a connection of their own. */
	private static List<String> rows() throws SQLException {
		List<String> rows = new ArrayList<String>();
		Connection c = connect();
		try {
			ResultSet rs = c.createStatement().executeQuery("SELECT id, name FROM item ORDER BY id");
			while (rs.next()) {
				rows.add(rs.getInt(1) + ":" + rs.getString(2));
			}
		} finally {
			c.close();
		}
		return rows;
	}

	@Override
	protected void setUp() throws Exception {
		// Clearing first matters because the processor is one instance shared across tests.
		SQLInterfaceEventProcessor.newInstance().clearListener();
		// With the type argument SQLInterfaceEvent, the processor resolves this listener to every
		// event type.
		SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<SQLInterfaceEvent>() {
			@Override
			public void handle(SQLInterfaceEvent event) {
				events.add(event);
			}
		});
		con = connect();
	}

	@Override
	protected void tearDown() throws Exception {
		SQLInterfaceEventProcessor.newInstance().clearListener();
		con.close();
		// Cleanup runs on its own connection because con is already closed; ids 1 and 2 are kept.
		Connection c = connect();
		try {
			PreparedStatement pstmt = c.prepareStatement("DELETE FROM item WHERE id >= ?");
			pstmt.setInt(1, 100);
			pstmt.executeUpdate();
		} finally {
			c.close();
		}
	}

	public void testSelectFillsBeansAndSingleValues() {
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).create(ItemTableInterface.class);

		// Compared as strings because Row defines no equals.
		assertEquals(SETUP_ROWS.toString(), intf.select().toString());
		assertEquals(2, intf.count());
		assertEquals("two", intf.nameOf(new Row(2, null)));
		assertEquals(2, intf.idOf(new Row(0, "two")));
		try {
			// Id 99 matches no row, so the single-value read fails. The checked cause arrives
			// wrapped in UndeclaredThrowableException because the interface method declares none.
			intf.nameOf(new Row(99, null));
			fail();
		} catch (UndeclaredThrowableException e) {
			assertEquals("ResultSetによって0行が返却されたため、値の設定に失敗しました(値設定対象クラス:java.lang.String)", e.getCause().getMessage());
		}
	}

	public void testWritesOfAListAnArrayAndABeanChangeTheRowsAndReachTheListener() throws Exception {
		// Auto-commit is off, yet rows() on another connection must see the writes, so each write
		// has to end committed.
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).useAutoCommit(false).create(ItemTableInterface.class);
		List<Row> added = Arrays.asList(new Row(101, "a"), new Row(102, "b"));
		Row[] renamed = { new Row(101, "c"), new Row(102, "d") };
		Row removed = new Row(101, null);

		intf.insert(added);
		intf.update(renamed);
		intf.delete(removed);

		// Trace: 101:a and 102:b are inserted, renamed to c and d, then 101 is deleted, which
		// leaves 102:d.
		assertEquals(Arrays.asList("1:one", "2:two", "102:d"), rows());
		assertEquals(3, events.size());
		// Row has no equals, so these checks pass only if the events hold the very objects passed
		// in, with the array as a list in its own order.
		assertEquals(added, ((InsertEvent) events.get(0)).getInsertedObjects());
		assertEquals(Arrays.asList(renamed), ((UpdateEvent) events.get(1)).getUpdatedObjects());
		assertEquals(Arrays.asList(removed), ((DeleteEvent) events.get(2)).getDeletedObjects());
		// The bean's id matches the interface method name.
		assertEquals("delete", ((DeleteEvent) events.get(2)).getInterfaceBean().id);
	}

	public void testAFailingBatchIsRolledBackWithoutEvent() throws Exception {
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).useAutoCommit(false).create(ItemTableInterface.class);

		try {
			// Row 1 duplicates a setup row and fails the batch, and row 103 must not survive it.
			intf.insert(Arrays.asList(new Row(103, "e"), new Row(1, "duplicate")));
			fail();
		} catch (UndeclaredThrowableException e) {
			assertTrue(e.getCause() instanceof SQLException);
		}

		// the same connection would still see an insert that was not rolled back
		assertEquals(2, intf.count());
		assertEquals(SETUP_ROWS, rows());
		// A failed write publishes no event.
		assertTrue(events.isEmpty());
	}

	public void testAFailedBindingLeavesNothingForTheNextCall() throws Exception {
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).create(ItemTableInterface.class);
		try {
			// the getter is looked up on the element's own class, which an anonymous subclass lacks
			intf.insert(Arrays.asList(new Row(106, "h"), new Row(107, "i") {}));
			fail();
		} catch (UndeclaredThrowableException e) {
			assertTrue(e.getCause() instanceof NoSuchMethodException);
		}

		// Only 108 may appear afterwards; 106, bound before the failure, must not be written along
		// with this call.
		intf.insert(Arrays.asList(new Row(108, "j")));

		assertEquals(Arrays.asList("1:one", "2:two", "108:j"), rows());
	}

	public void testAWriteWithoutParametersRuns() throws Exception {
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).create(ItemTableInterface.class);
		// Row 109 has a null name, and deleteUnnamed, which takes no arguments, must remove it.
		intf.insert(Arrays.asList(new Row(109, null)));

		intf.deleteUnnamed();

		assertEquals(SETUP_ROWS, rows());
	}

	public void testManualTransactionWritesWaitForCommitAndRollbackUndoesThem() throws Exception {
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).useAutoCommit(false).useManualTransaction(true)
				.create(ItemTableInterface.class);
		Row row = new Row(104, "f");

		intf.insert(Arrays.asList(row));
		// With manual transactions on, the insert stays invisible to other connections until
		// commit.
		assertEquals(SETUP_ROWS, rows());
		intf.commit();
		assertEquals(Arrays.asList("1:one", "2:two", "104:f"), rows());
		intf.delete(row);
		intf.rollback();
		// The rollback undid the delete, so 104 remains.
		assertEquals(Arrays.asList("1:one", "2:two", "104:f"), rows());

		ManualTransactionEvent commit = (ManualTransactionEvent) events.get(0);
		ManualTransactionEvent rollback = (ManualTransactionEvent) events.get(1);
		// Only commit and rollback publish events here; the insert and delete themselves publish
		// none.
		assertEquals(2, events.size());
		assertEquals("commit", commit.state);
		assertEquals("insert", commit.pair.get(0).getSqlInterfaceBean().id);
		assertEquals(Arrays.asList(row), commit.pair.get(0).getData());
		assertEquals("rollback", rollback.state);
		assertEquals("delete", rollback.pair.get(0).getSqlInterfaceBean().id);
		// The rollback lists only the delete, so the committed insert was not carried over.
		assertEquals(1, rollback.pair.size());

		// getConnection returns the wrapper, whose source is con itself.
		assertSame(con, ((SQLInterfaceConnection) intf.getConnection()).getSourceConnection());
		intf.useAutoCommit(true);
		// useAutoCommit(true) reaches the underlying connection.
		assertTrue(con.getAutoCommit());
	}

	public void testEachQuotedValueKeepsItsOwnProperty() throws Exception {
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).create(ItemTableInterface.class);
		intf.insert(Arrays.asList(new Row(105, "g")));

		// A value containing a space is written whole.
		intf.rename(new Row(105, "new name"));

		assertEquals(Arrays.asList("1:one", "2:two", "105:new name"), rows());
	}

	public void testACommandsOwnExceptionIsHandedOn() throws Exception {
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).useManualTransaction(true)
				.create(ItemTableInterface.class);
		try {
			// The SQLException arrives as itself, not wrapped in UndeclaredThrowableException.
			intf.rollback();
			fail();
		} catch (SQLException e) {
			// the driver refuses a rollback while auto-commit is on
		}
	}

	public void testConditionNarrowsTheSelect() {
		ItemTableInterface intf = SQLInterfaceFactory.newInstance().connection(con).create(ItemTableInterface.class);
		QueryCondition onlyTwo = new QueryCondition() {
			@Override
			public String renderCondition() {
				return "AND name = 'two'";
			}
		};

		assertEquals(SETUP_ROWS.toString(), intf.selectFrom(new Row(1, null), null).toString());
		// With no condition both setup rows come back, and the condition narrows them to 2:two.
		assertEquals("[2:two]", intf.selectFrom(new Row(1, null), onlyTwo).toString());
	}
}
