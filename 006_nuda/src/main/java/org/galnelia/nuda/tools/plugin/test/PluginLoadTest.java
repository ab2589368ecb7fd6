/*
 * Creates a PluginLoader and asks it to load plugins of type TestPluginIF, ignoring any result.
 */
package org.galnelia.nuda.tools.plugin.test;

import org.galnelia.nuda.plugin.PluginLoader;

public class PluginLoadTest {
	/**
	 * プログラムの開始点です。
	 * 
	 * @param args
	 *            コマンドライン引数
	 */
	public static void main(String[] args) {
		PluginLoader pl = new PluginLoader();
		pl.loadPlugin(TestPluginIF.class);
	}
}
