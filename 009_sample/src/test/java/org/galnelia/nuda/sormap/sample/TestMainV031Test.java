/*
 * Checks that the v0.3.1 sample's main ends in one commit of one queued update. setUp clears the
 * listeners, then adds one typed to ManualTransactionEvent, and tearDown clears them again. After
 * main returns, the captured list must hold exactly one event whose state is commit and whose
 * single pair's bean has the id update.
 */
package org.galnelia.nuda.sormap.sample;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.ManualTransactionEvent;

import junit.framework.TestCase;

public class TestMainV031Test extends TestCase {

	private final List<ManualTransactionEvent> events = new ArrayList<ManualTransactionEvent>();

	@Override
	protected void setUp() {
		SQLInterfaceEventProcessor.newInstance().clearListener();
		SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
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

	public void testMainCommitsTheQueuedUpdateOnTheQueryFilesConnection() {
		TestMainV031.main(new String[0]);

		// Exactly one event must reach the ManualTransactionEvent listener while main runs.
		assertEquals(1, events.size());
		assertEquals("commit", events.get(0).state);
		assertEquals(1, events.get(0).pair.size());
		assertEquals("update", events.get(0).pair.get(0).getSqlInterfaceBean().id);
	}
}
