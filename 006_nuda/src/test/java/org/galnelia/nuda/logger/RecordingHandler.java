/*
 * Tests call attach before the code under test logs, then read the records list. flush and close
 * do nothing because records are only held in memory.
 */
package org.galnelia.nuda.logger;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Collects the java.util.logging records of one logger, at every level.
 */
public class RecordingHandler extends Handler {

	/**
	 * Filled by publish in arrival order and never cleared; the list is not synchronized.
	 */
	public final List<LogRecord> records = new ArrayList<LogRecord>();

	public static RecordingHandler attach(String loggerName) {
		RecordingHandler handler = new RecordingHandler();
		Logger logger = Logger.getLogger(loggerName);
		// Without Level.ALL the logger would drop records below its effective level before any
		// handler saw them. Handlers are never removed, so attaching twice to one name leaves two
		// handlers that both receive each record.
		logger.setLevel(Level.ALL);
		logger.addHandler(handler);
		return handler;
	}

	@Override
	public void publish(LogRecord record) {
		// No isLoggable check, so the handler keeps each record the logger passes on.
		records.add(record);
	}

	@Override
	public void flush() {
	}

	@Override
	public void close() {
	}
}
