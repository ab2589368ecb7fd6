package org.galnelia.nuda.mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.galnelia.nuda.mapper.ItemInterface.Item;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.InsertEvent;
import org.galnelia.nuda.mapper.event.implementation.ManualTransactionEvent;

import junit.framework.TestCase;

public class SQLInterfaceFactoryTest extends TestCase {

	private final List<Object> events = new ArrayList<Object>();

	@Override
	protected void setUp() {
		SQLInterfaceEventProcessor.newInstance().clearListener();
		SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<InsertEvent>() {
			@Override
			public void handle(InsertEvent event) {
				events.add(event);
			}
		}).addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
			@Override
			public void handle(ManualTransactionEvent event) {
				events.add(event);
			}
		});
	}

	@Override
	protected void tearDown() {
		SQLInterfaceEventProcessor.newInstance().clearListener();
	}

	public void testWritesCommitUnlessAutoCommitAndBroadcastTheirEvent() {
		List<Item> items = Arrays.asList(new Item(1, "a"), new Item(2, "b"));
		JdbcStub stub = JdbcStub.create();
		ItemInterface intf = SQLInterfaceFactory.newInstance().connection(stub.connection()).useAutoCommit(false).create(ItemInterface.class);

		intf.insert(items);

		assertEquals(Arrays.asList("setAutoCommit[false]", "prepareStatement", "clearParameters", "clearParameters",
				"setInt[1, 1]", "setString[2, a]", "addBatch", "clearParameters", "setInt[1, 2]", "setString[2, b]", "addBatch",
				"clearParameters", "executeBatch", "getAutoCommit", "commit", "close"), stub.calls);
		InsertEvent event = (InsertEvent) events.get(0);
		assertEquals(items, event.getInsertedObjects());
		assertEquals("insert", event.getInterfaceBean().id);

		JdbcStub autoCommitStub = JdbcStub.create();
		SQLInterfaceFactory.newInstance().connection(autoCommitStub.connection()).create(ItemInterface.class).insert(items);
		assertFalse(autoCommitStub.calls.contains("commit"));
		assertEquals(2, events.size());
	}

	public void testManualTransactionQueuesWritesUntilCommit() throws Exception {
		JdbcStub stub = JdbcStub.create();
		ItemInterface intf = SQLInterfaceFactory.newInstance().connection(stub.connection()).useAutoCommit(false)
				.useManualTransaction(true).create(ItemInterface.class);
		Item item = new Item(3, "c");

		intf.insert(new ArrayList<Item>());
		intf.delete(item);
		assertFalse(stub.calls.contains("commit"));
		assertTrue(events.isEmpty());

		intf.commit();

		assertEquals("commit", stub.calls.get(stub.calls.size() - 1));
		ManualTransactionEvent event = (ManualTransactionEvent) events.get(0);
		assertEquals("commit", event.state);
		assertEquals(2, event.pair.size());
		assertEquals("insert", event.pair.get(0).getSqlInterfaceBean().id);
		assertTrue(event.pair.get(0).getData().isEmpty());
		assertEquals("delete", event.pair.get(1).getSqlInterfaceBean().id);
		assertEquals(Arrays.asList(item), event.pair.get(1).getData());
	}

	public void testInterfaceWithoutJDBCQueryIsRefusedWithTheHandlersMessage() throws Exception {
		String message = "unsupported class [interface selmeria.v2.TestIF2]. class is not supported annotation<org.galnelia.nuda.repserv.datastore.annotation.JDBCQuery>";
		try {
			SQLInterfaceFactory.newInstance().create(selmeria.v2.TestIF2.class);
			fail();
		} catch (SQLMapperException e) {
			assertEquals(message, e.getMessage());
		}
		try {
			new JDBCXMLInvocationHandler(JdbcStub.create().connection(), selmeria.v2.TestIF2.class);
			fail();
		} catch (SQLMapperException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
