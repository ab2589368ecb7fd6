/*
 * Picks a logging adaptor from a static list of LogAdaptorResolvers, taking the first whose
 * accept() is true and otherwise NOPLogAdaptorResolver's adaptor. The first newInstance() call
 * loads LogAdaptorResolver plugins through SysPluginLoader. The shown resolvers add themselves to
 * the list from init(), and insertion order sets their priority.
 */
package org.galnelia.nuda.logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.plugin.SysPluginLoader;

/**
 * ログ・アダプタリゾルバの自動選択。<br />
 * 
 * <br />
 * 登録済みリゾルバのうち、最初に受け入れ可能と判断したリゾルバのアダプタを用いる。<br />
 * 
 *
 */
public class AutoLoggerAdaptorResolver implements LogAdaptorResolver {

	/**
	 * リゾルバを登録しておく保持リスト。<br />
	 * 各リゾルバは、init()にて
	 * AutoLoggerAdaptorResolver#addLogAdaptorResolver()を用いて登録する。
	 */
	private static List<LogAdaptorResolver> resolvers = new LinkedList<LogAdaptorResolver>();

	//プラグインのロード状態
	private static RUN_STATE state = RUN_STATE.SLEEP;

	/**
	 * 初回呼び出し時にLogAdaptorResolverプラグインをロードする。
	 * @return AutoLoggerAdaptorResolverインスタンス
	 */
	public static AutoLoggerAdaptorResolver newInstance() {
		// State is static and moves from SLEEP to RUNNING once, so plugins load only on the first
		// call and later instances share the same list.
		if (state.equals(RUN_STATE.SLEEP)) {
			new SysPluginLoader().loadPlugin(LogAdaptorResolver.class);
			state = RUN_STATE.RUNNING;
		}
		return new AutoLoggerAdaptorResolver();
	}

	/**
	 * LogAdaptorリゾルバを追加する。
	 * @param resolver LoggerAdaptorリゾルバ。
	 */
	public static void addLogAdaptorResolver(LogAdaptorResolver resolver) {
		// A null is skipped and duplicates are kept; the list order is the order of preference.
		if (resolver != null) {
			System.out.println(
					new StringBuilder("AutoLoggerAdaptorResolver:次のリゾルバを追加します:")
							.append(resolver.getClass().getCanonicalName())
							.toString());

			resolvers.add(resolver);
		}
	}

	/**
	 * コンストラクタ。プライベート属性のスコープを設定し、
	 * インスタンスの生成はnewInstance()を介するようにする。
	 */
	private AutoLoggerAdaptorResolver() {
	}

	@Override
	public boolean accept() {

		// True if any registered resolver accepts; false when the list is empty.
		for (LogAdaptorResolver resolver : resolvers) {
			boolean result = resolver.accept();
			if (result) {
				return true;
			}
		}

		return false;
	}

	@Override
	public LoggerAdaptor getAdaptor() {
		// Each call asks the resolvers again instead of caching a choice, so the adaptor can
		// differ between calls.
		for (LogAdaptorResolver resolver : resolvers) {
			boolean result = resolver.accept();
			if (result) {
				return resolver.getAdaptor();
			}
		}
		// Used when the list is empty or no resolver accepts.
		return new NOPLogAdaptorResolver().getAdaptor();
	}

	@Override
	public void init() {
	}

}
