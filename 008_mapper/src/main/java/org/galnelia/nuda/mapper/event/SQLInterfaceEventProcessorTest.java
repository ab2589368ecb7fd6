/*
 * Checks that SQLInterfaceEventProcessor delivers an event to the listeners registered for its
 * type. Each test gets a processor from newInstance and registers anonymous listeners with
 * addEventListener. It then fills an InsertEvent with three TestObject01 values carrying seq 1, 3
 * and 5 and calls broadcast. The assertions sit inside each listener's handle, so they run when
 * the processor invokes it. The expected positions make the order of the list part of what is
 * checked.
 */
package org.galnelia.nuda.mapper.event;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.galnelia.nuda.mapper.event.implementation.DeleteEvent;
import org.galnelia.nuda.mapper.event.implementation.InsertEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * <code>SQLInterfaceEventProcessor</code>のテストケースです。
 *
 */
public class SQLInterfaceEventProcessorTest extends TestCase {

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * 単一のリスナを登録したケースです。
	 */
	@Test
	public void testAddEventListener01() {
		InsertEvent ev = new InsertEvent();
		// The listener expects exactly the three inserted objects, in insertion order: index 0 has
		// seq 1, index 1 has seq 3 and index 2 has seq 5.
		SQLInterfaceEventListener<InsertEvent> l = new SQLInterfaceEventListener<InsertEvent>() {
			@Override
			public void handle(InsertEvent event) {
				List<?> data = event.getInsertedObjects();
				Assert.assertEquals(3,data.size());
				Object o1 = data.get(0);
				Object o2 = data.get(1);
				Object o3 = data.get(2);
				if(o1 instanceof TestObject01){
					TestObject01 o1Casted = (TestObject01)o1;
					Assert.assertEquals(1,o1Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
				if(o2 instanceof TestObject01){
					TestObject01 o2Casted = (TestObject01)o2;
					Assert.assertEquals(3,o2Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
				if(o1 instanceof TestObject01){
					TestObject01 o3Casted = (TestObject01)o3;
					Assert.assertEquals(5,o3Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
			}
		};

		SQLInterfaceEventProcessor p = SQLInterfaceEventProcessor.newInstance();
		p.addEventListener(l);
		List<Object> insertedObjects = new ArrayList<Object>();
		insertedObjects.add(new TestObject01(1));
		insertedObjects.add(new TestObject01(3));
		insertedObjects.add(new TestObject01(5));
		// The list must be set before broadcast, because listeners read it from the event when
		// handle is called.
		ev.setInsertedObjects(insertedObjects);
		// broadcast hands the InsertEvent to l, and l's assertions run at that point.
		p.broadcast(ev);
	}

	/**
	 * 複数のリスナを登録したケースです。
	 */
	@Test
	public void testAddEventListener02() {
		InsertEvent ev = new InsertEvent();
		SQLInterfaceEventListener<InsertEvent> l = new SQLInterfaceEventListener<InsertEvent>() {
			@Override
			public void handle(InsertEvent event) {
				List<?> data = event.getInsertedObjects();
				Assert.assertEquals(3,data.size());
				Object o1 = data.get(0);
				Object o2 = data.get(1);
				Object o3 = data.get(2);
				if(o1 instanceof TestObject01){
					TestObject01 o1Casted = (TestObject01)o1;
					Assert.assertEquals(1,o1Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
				if(o2 instanceof TestObject01){
					TestObject01 o2Casted = (TestObject01)o2;
					Assert.assertEquals(3,o2Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
				if(o1 instanceof TestObject01){
					TestObject01 o3Casted = (TestObject01)o3;
					Assert.assertEquals(5,o3Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
			}
		};

		// A second InsertEvent listener with the same checks: both listeners must receive the same
		// event with the list unchanged.
		SQLInterfaceEventListener<InsertEvent> l2 = new SQLInterfaceEventListener<InsertEvent>() {
			@Override
			public void handle(InsertEvent event) {
				List<?> data = event.getInsertedObjects();
				Assert.assertEquals(3,data.size());
				Object o1 = data.get(0);
				Object o2 = data.get(1);
				Object o3 = data.get(2);
				if(o1 instanceof TestObject01){
					TestObject01 o1Casted = (TestObject01)o1;
					Assert.assertEquals(1,o1Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
				if(o2 instanceof TestObject01){
					TestObject01 o2Casted = (TestObject01)o2;
					Assert.assertEquals(3,o2Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
				if(o1 instanceof TestObject01){
					TestObject01 o3Casted = (TestObject01)o3;
					Assert.assertEquals(5,o3Casted.getSeq());
				}else{
					Assert.fail("o1 fail");
				}
			}
		};

		// Registered for DeleteEvent, this listener fails on any call, so broadcasting an
		// InsertEvent must not reach it.
		SQLInterfaceEventListener<DeleteEvent> l3 = new SQLInterfaceEventListener<DeleteEvent>() {
			@Override
			public void handle(DeleteEvent event) {
				Assert.fail();
			}
		};

		SQLInterfaceEventProcessor p = SQLInterfaceEventProcessor.newInstance();
		p.addEventListener(l);
		p.addEventListener(l2);
		// Listeners for different event types share one processor; this test requires delivery to
		// be chosen by event type.
		p.addEventListener(l3);
		List<Object> insertedObjects = new ArrayList<Object>();
		insertedObjects.add(new TestObject01(1));
		insertedObjects.add(new TestObject01(3));
		insertedObjects.add(new TestObject01(5));
		ev.setInsertedObjects(insertedObjects);
		// One broadcast must call both l and l2 and skip l3.
		p.broadcast(ev);
	}
}
