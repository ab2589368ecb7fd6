/*
 * Checks the mapper factory from outside by running a generated interface proxy against a
 * recording JDBC stub. It also covers the hash and equality behaviour of the interface and command
 * proxies, and the refusal of an interface that lacks the JDBCQuery annotation. setUp and tearDown
 * both clear the event processor's listeners, so only the insert listener added here can fill the
 * events list during a test.
 */
package org.galnelia.nuda.mapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.galnelia.nuda.mapper.ItemInterface.Item;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.InsertEvent;
import org.galnelia.nuda.mapper.helper.SQLInterfaceCommandInvocationHandler;
import org.galnelia.nuda.mapper.helper.command.AcceptCommand;
import org.galnelia.nuda.mapper.helper.command.TransactionCommand;

import junit.framework.TestCase;

public class SQLInterfaceFactoryTest extends TestCase {

	/**
	 * Collects whatever the insert listener receives; as an instance field it starts empty for
	 * each test method, because JUnit builds a new TestCase per method.
	 */
	private final List<Object> events = new ArrayList<Object>();

	@Override
	protected void setUp() {
		// The listener is added through a processor from newInstance(), and the test relies on the
		// factory's inserts reaching it; clearing first keeps listeners from other tests from
		// adding entries.
		SQLInterfaceEventProcessor.newInstance().clearListener();
		SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<InsertEvent>() {
			@Override
			public void handle(InsertEvent event) {
				events.add(event);
			}
		});
	}

	@Override
	protected void tearDown() {
		SQLInterfaceEventProcessor.newInstance().clearListener();
	}

	public void testWritesWithAutoCommitOnAreNotCommittedButBroadcast() {
		List<Item> items = Arrays.asList(new Item(1, "a"), new Item(2, "b"));
		JdbcStub stub = JdbcStub.create();

		// With auto-commit on, as the test name says, the insert must reach executeBatch without a
		// commit call and still broadcast one InsertEvent carrying the same list.
		SQLInterfaceFactory.newInstance().connection(stub.connection()).create(ItemInterface.class).insert(items);

		assertTrue(stub.calls.contains("executeBatch"));
		assertFalse(stub.calls.contains("commit"));
		assertEquals(items, ((InsertEvent) events.get(0)).getInsertedObjects());
	}

	public void testTheInterfaceAndTheCommandProxyGoInAHashSet() {
		Object intf = SQLInterfaceFactory.newInstance().connection(JdbcStub.create().connection()).create(ItemInterface.class);
		// The handler is given null, so hashCode and equals on this proxy must answer without
		// touching that argument.
		Object command = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TransactionCommand.class, AcceptCommand.class }, new SQLInterfaceCommandInvocationHandler(null));

		for (Object proxy : new Object[] { intf, command }) {
			// A one-element HashSet finds the proxy only when hashCode and equals agree on the
			// proxy itself.
			assertTrue(new HashSet<Object>(Arrays.asList(proxy)).contains(proxy));
			assertFalse(proxy.equals(events));
		}
	}

	public void testInterfaceWithoutJDBCQueryIsRefusedWithTheHandlersMessage() {
		String message = "unsupported class [interface selmeria.v2.TestIF2]. class is not supported annotation<org.galnelia.nuda.repserv.datastore.annotation.JDBCQuery>";
		try {
			// No connection is set here; the annotation check is expected to refuse the interface
			// before a connection matters.
			SQLInterfaceFactory.newInstance().create(selmeria.v2.TestIF2.class);
			fail();
		} catch (SQLMapperException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
