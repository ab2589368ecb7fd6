/*
 * Checks that CommonLogger hands out a JDKLoggerAdaptor and that each adaptor level lands as the
 * matching java.util.logging Level, with "{}" placeholders filled from the arguments. A
 * RecordingHandler is attached under the same logger name before logging, so every record can be
 * inspected afterwards.
 */
package org.galnelia.nuda.logger;

import java.util.logging.Level;

import junit.framework.TestCase;

public class CommonLoggerTest extends TestCase {

	public void testJdkAdaptorIsChosenAndLogsEveryLevel() {
		// Attaching first also sets the logger to Level.ALL, so the trace and debug records are
		// not dropped.
		RecordingHandler handler = RecordingHandler.attach("CommonLoggerTest");
		LoggerAdaptor logger = CommonLogger.getLoggerAdaptor().getLogger("CommonLoggerTest");
		assertTrue(logger instanceof JDKLoggerAdaptor);

		logger.trace("{}", "t");
		logger.debug("{}/{}", "a", "b");
		logger.info("{}", "$1\\x");
		logger.warn("w");
		logger.error("e", new IllegalStateException("cause"));
		logger.fatal("f");

		// One record per call, in call order: trace to FINEST, debug to FINE, info to INFO, warn
		// to WARNING, and both error and fatal to SEVERE.
		Level[] levels = { Level.FINEST, Level.FINE, Level.INFO, Level.WARNING, Level.SEVERE, Level.SEVERE };
		assertEquals(levels.length, handler.records.size());
		for (int i = 0; i < levels.length; i++) {
			assertEquals(levels[i], handler.records.get(i).getLevel());
		}
		assertEquals("a/b", handler.records.get(1).getMessage());
		// The argument is the text $1\x; it must arrive unchanged, with neither the dollar sign
		// nor the backslash taken as replacement syntax.
		assertEquals("$1\\x", handler.records.get(2).getMessage());
		assertEquals("cause", handler.records.get(4).getThrown().getMessage());
	}

	public void testLoggerForAnonymousClassUsesBinaryName() {
		Object anonymous = new Object() {
		};
		// An anonymous class's getName is its binary name, such as CommonLoggerTest$1, so one
		// record here shows getLogger(Class) names the logger by getName.
		RecordingHandler handler = RecordingHandler.attach(anonymous.getClass().getName());
		CommonLogger.getLoggerAdaptor().getLogger(anonymous.getClass()).info("x");
		assertEquals(1, handler.records.size());
	}
}
