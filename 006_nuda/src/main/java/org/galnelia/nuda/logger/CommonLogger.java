/*
 * Each call builds an AutoLoggerAdaptorResolver and returns the adaptor it picks; the first call
 * also loads plugins.
 */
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
		return AutoLoggerAdaptorResolver.newInstance().getAdaptor();
	}
}
