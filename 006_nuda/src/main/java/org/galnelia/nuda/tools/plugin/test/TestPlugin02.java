/*
 * Second test plugin; its init records at debug level that TestPlugin02 was loaded.
 */
package org.galnelia.nuda.tools.plugin.test;

import org.galnelia.nuda.logger.CommonLogger;
import org.galnelia.nuda.logger.LoggerAdaptor;

public class TestPlugin02 implements TestPluginIF {
	/**
	 * Static, so it is created once when the class initializes.
	 */
	private static LoggerAdaptor logger = CommonLogger.getLoggerAdaptor().getLogger(
			TestPlugin02.class.getSimpleName());

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init() {
		logger.debug("{}", TestPlugin02.class.getSimpleName() + "をロードしました");
	}
}
