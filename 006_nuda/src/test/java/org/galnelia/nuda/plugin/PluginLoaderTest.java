/*
 * Runs the plugin loading sample and checks, through RecordingHandlers, that each of the two
 * plugins logs exactly one load message. It also checks that loadPlugin given a class rather than
 * an interface ends in an error log instead of initialising it.
 */
package org.galnelia.nuda.plugin;

import org.galnelia.nuda.logger.RecordingHandler;
import org.galnelia.nuda.tools.plugin.test.PluginLoadTest;

import junit.framework.TestCase;

public class PluginLoaderTest extends TestCase {

	public void testLoadsAndInitialisesEveryListedPlugin() {
		// The handlers must be attached before main runs, or the messages logged during loading
		// are lost.
		RecordingHandler first = RecordingHandler.attach("TestPlugin");
		RecordingHandler second = RecordingHandler.attach("TestPlugin02");

		PluginLoadTest.main(new String[0]);

		assertEquals(1, first.records.size());
		assertEquals("TestPluginをロードしました", first.records.get(0).getMessage());
		assertEquals(1, second.records.size());
		assertEquals("TestPlugin02をロードしました", second.records.get(0).getMessage());
	}

	public void testNonInterfaceIsReportedNotLoaded() {
		RecordingHandler handler = RecordingHandler.attach(PluginLoader.class.getCanonicalName());
		// Only the last record is checked, since loading may log earlier lines under the same
		// logger.
		new PluginLoader().loadPlugin(NotAnInterface.class);
		assertEquals("エラー:", handler.records.get(handler.records.size() - 1).getMessage());
	}

	/**
	 * A concrete Plugable whose init fails the test, so any call to init on it shows up as a
	 * failure.
	 */
	public static class NotAnInterface implements Plugable {
		@Override
		public void init() {
			fail("a class is no plugin interface");
		}
	}
}
