/*
 * Checks that DIManager loads the injectors on first use and fills LoggerAdaptor fields by
 * annotation, while leaving non-logger and unannotated fields alone.
 */
package org.galnelia.nuda.di;

import java.lang.reflect.Field;
import java.util.List;

import org.galnelia.nuda.logger.JDKLoggerAdaptor;
import org.galnelia.nuda.logger.LoggerAdaptor;
import org.galnelia.nuda.logger.LoggerAdaptorInjection;
import org.galnelia.nuda.logger.RecordingHandler;
import org.galnelia.nuda.management.RUN_STATE;

import junit.framework.TestCase;

public class DIManagerTest extends TestCase {

	static class Target {
		/**
		 * named gets a logger by explicit name, and the static unnamed gets one named after the
		 * class. notALogger carries the annotation but has type String, so it is skipped.
		 */
		@LoggerAdaptorInjection(name = "DIManagerTest")
		private LoggerAdaptor named;

		@LoggerAdaptorInjection
		private static LoggerAdaptor unnamed;

		@LoggerAdaptorInjection
		private String notALogger;

		private LoggerAdaptor notAnnotated;
	}

	public void testInjectFillsAnnotatedLoggerFields() {
		RecordingHandler handler = RecordingHandler.attach("DIManagerTest");
		Target target = new Target();

		DIManager.inject(target);

		assertTrue(target.named instanceof JDKLoggerAdaptor);
		assertNotNull(Target.unnamed);
		assertNull(target.notALogger);
		assertNull(target.notAnnotated);
		target.named.info("injected");
		// Logging through the injected adaptor must reach the handler attached to the same logger
		// name.
		assertEquals("injected", handler.records.get(0).getMessage());
	}

	public void testSysDIManagerLoadsTheInjectorsOnFirstUse() throws Exception {
		Field injectors = InjectorManager.class.getDeclaredField("injectors");
		injectors.setAccessible(true);
		((List<?>) injectors.get(null)).clear();
		// Clearing the injector list and resetting the state forces the next injection to load the
		// injector plugins again.
		DIManager.state = RUN_STATE.SLEEP;
		Target target = new Target();

		SysDIManager.inject(target);

		assertTrue(target.named instanceof JDKLoggerAdaptor);
	}
}
