package org.galnelia.nuda.di;

import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.plugin.SysPluginLoader;

/**
 * DIの窓口です。<br />
 * 初回呼び出し時にInjectorプラグインをロードし、登録済みのInjectorで注入を行います。
 */
public class DIManager {

	/** Injectorプラグインのロード状態 */
	static RUN_STATE state = RUN_STATE.SLEEP;

	/**
	 * 指定されたオブジェクトに注入を行います。
	 *
	 * @param where
	 *            注入対象
	 */
	public static void inject(Object where) {
		// SysPluginLoader does no DI itself, so loading the injectors cannot recurse into here.
		if (state.equals(RUN_STATE.SLEEP)) {
			state = RUN_STATE.BOOTUP;
			try {
				new SysPluginLoader().loadPlugin(Injector.class);
			} finally {
				state = RUN_STATE.RUNNING;
			}
		}
		InjectorManager.executeInjection(where);
	}
}
