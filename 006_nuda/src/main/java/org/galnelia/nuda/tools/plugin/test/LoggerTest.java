/*
 * Requests a logger named aa from the shared logger adaptor and then discards it.
 */
package org.galnelia.nuda.tools.plugin.test;

import org.galnelia.nuda.logger.CommonLogger;

public class LoggerTest {
	/**
	 * プログラムの開始点です。
	 * 
	 * @param args
	 *            コマンドライン引数
	 */
	public static void main(String[] args) {
		CommonLogger.getLoggerAdaptor().getLogger("aa");
	}
}
