/*
 * Sends each inject call to InjectorManager, loading Injector plugins first, once, while the
 * shared DIManager state is SLEEP.
 */
package org.galnelia.nuda.di;

import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.plugin.SysPluginLoader;

public class SysDIManager {
	private static void initManager() {
		if (DIManager.state.equals(RUN_STATE.SLEEP)) {
			// プラグインをロード
			new SysPluginLoader().loadPlugin(Injector.class);
			DIManager.state = RUN_STATE.RUNNING;
		}
	}
	
	public static void inject(Object where) {
		initManager();
		
		InjectorManager.executeInjection(where);
	}
}
