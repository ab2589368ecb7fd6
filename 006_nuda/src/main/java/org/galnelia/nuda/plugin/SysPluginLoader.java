/*
 * Performs the same plugin loading as PluginLoader, with the same two paths chosen by probing for
 * sun.misc.Service, but writes no log output and does no dependency injection: each implementation
 * is only instantiated and has init called. Per-entry load and instantiation failures are skipped
 * silently. It also holds a static RUN_STATE that initializePluginLoader switches from SLEEP to
 * RUNNING, a switch that PluginLoader's constructor triggers.
 */
package org.galnelia.nuda.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.tools.util.StringUtil;

/**
 * サービスプロバイダのロード機能を切り替え、プラグインオブジェクトのロードを行います。
 * sun.miscのサービスプロバイダ機能が利用できない場合は、CommonToolsライブラリ独自のサービスロード機能を使用します。
 * ログ出力は行いません。
 */
public class SysPluginLoader {
	private static final String CLASS_PATH_PREFIX = "META-INF/services";

	/** 状態 */
	private static RUN_STATE state = RUN_STATE.SLEEP;

	/**
	 * プラグインローダーの状態を停止中から実行中に切り替えます。
	 */
	public static void initializePluginLoader() {

		// Only a SLEEP state is changed, so repeated calls change nothing and any other state is
		// left as it is.
		if (state.equals(RUN_STATE.SLEEP)) {
			state = RUN_STATE.RUNNING;
		}
	}

	/**
	 * 指定されたプラグインインタフェースの実装クラスをロードし、初期化します。
	 *
	 * @param pluginClass
	 *            プラグインクラス。
	 */
	public void loadPlugin(final Class<? extends Plugable> pluginClass) {
		// A null argument or a non-interface class makes the method return without loading
		// anything and without signalling the caller.
		if (pluginClass == null) {
			new IllegalArgumentException("引数がnullです");
			return;
		}

		if (!pluginClass.isInterface()) {
			String message = StringUtil.format("クラス{}は有効なプラグインインタフェースクラスではありません", pluginClass.getCanonicalName());
			new IllegalArgumentException(message);
			return;
		}

		// SUN-Miscサービス機能を使用出来ない場合、特殊なロード操作を行う
		if (!isExistsSunMiscServiceProviderArchitecture()) {

			PluginDescription desc = null;
			if (pluginClass.isAnnotationPresent(PluginDescription.class)) {
				// 説明アノテーションをロード
				desc = pluginClass.getAnnotation(PluginDescription.class);
			}

			// ロード対象名称
			String clsName = pluginClass.getCanonicalName();

			// CommonToolsライブラリがプラグインをロードする手順を実行する
			ClassLoader cl = Thread.currentThread().getContextClassLoader(); // スレッドTCLを取得
			InputStream is = null;
			InputStreamReader isr = null;
			BufferedReader br = null;

			// 設定取得対象のリソースパスを構築。
			StringBuilder b = new StringBuilder();
			b.append(CLASS_PATH_PREFIX);
			b.append("/");
			b.append(clsName);
			// The path is META-INF/services plus the interface's canonical name; every matching
			// resource visible to the context class loader contributes its lines, unchanged, as
			// class names.
			String path = b.toString();
			try {
				Enumeration<URL> urls = cl.getResources(path);
				List<String> classList = new ArrayList<String>(); // ロード用クラスの収集リスト
				while (urls.hasMoreElements()) {
					try {
						URL url = urls.nextElement();
						is = url.openStream();
						isr = new InputStreamReader(is);
						br = new BufferedReader(isr);
						String line;
						while ((line = br.readLine()) != null) {
							classList.add(line);
						}
					} finally {
						if (is != null) {
							is.close();
						}
						if (isr != null) {
							isr.close();
						}
						if (br != null) {
							br.close();
						}
					}
				}
				if (classList.size() > 0) {
					// クラス名のリストからロード可能クラスを取得する
					for (String aClsName : classList) {
						Class<?> plugin = null;
						try {
							// Unloadable names, classes not implementing the interface and classes
							// without an accessible no-argument constructor are all skipped with
							// no trace.
							plugin = cl.loadClass(aClsName);
						} catch (ClassNotFoundException e) {
							continue;
						}
						boolean isAssignable = pluginClass.isAssignableFrom(plugin);
						if (isAssignable) {
							// プラグインオブジェクトを生成
							Object instance = null;
							try {
								instance = plugin.newInstance();
							} catch (InstantiationException e) {
								continue;

							} catch (IllegalAccessException accessException) {
								continue;
							}
							Plugable p = (Plugable) instance;
							// No injection happens here: init runs on a bare instance, and
							// unchecked exceptions from it escape loadPlugin.
							p.init();
						}
					}
				}
			} catch (IOException ioException) {
			}
		} else {
			// In this branch anything thrown while fetching or initializing a provider is
			// swallowed and the next one is tried; count is incremented only after init returns.
			Iterator i = ServiceLoader.load(pluginClass).iterator(); // プラグイン取得
			int count = 0; // ロード数
			while (i.hasNext()) {
				Object instance = null;
				try {
					instance = i.next();
					if (instance.getClass().isAnnotationPresent(PluginDescription.class)) {
						PluginDescription annotation = instance.getClass().getAnnotation(PluginDescription.class);
					}
				} catch (Throwable t) {
					if (t.getCause() instanceof InstantiationException) {
						InstantiationException cause = (InstantiationException) t.getCause();
					}
					continue;
				}

				try {
					Plugable plugable = Plugable.class.cast(instance);
					plugable.init();
					count++;
				} catch (Throwable e) {
					if (e instanceof ClassCastException) {
					}
				}
			}
		}
	}

	/**
	 * SUN | Oracle社のサービスプロバイダーアーキテクチャークラスの利用可否を判定します。
	 *
	 * @return 真 = 利用可能、偽 = 利用不能
	 */
	private static boolean isExistsSunMiscServiceProviderArchitecture() {
		// Only the presence of the class is probed; an Exception during the lookup counts as
		// unavailable.
		try {
			Class.forName("sun.misc.Service");
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
