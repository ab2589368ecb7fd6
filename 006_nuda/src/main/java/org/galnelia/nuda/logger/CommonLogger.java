package org.galnelia.nuda.logger;

/**
 * NUDA内部共通のログインスタンス。
 * 
 *
 */
public class CommonLogger {

	/**
	 * ログ実装アダプターインスタンスを取得する。
	 * @return ログ実装アダプターインスタンス
	 */
	public static LoggerAdaptor getLoggerAdaptor() {
		LoggerAdaptor logger = null;

		// Every call creates a new resolver and runs the accept checks again.
		logger = AutoLoggerAdaptorResolver.newInstance().getAdaptor();

		return logger;
	}
}
