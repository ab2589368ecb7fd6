/*
 * Loads the implementations registered for a plugin interface, injects dependencies into each and
 * calls its init method, logging bad arguments and per-entry failures. Construction first switches
 * the static state held by SysPluginLoader to running. loadPlugin chooses its path by probing for
 * sun.misc.Service: if that class is found, java.util.ServiceLoader supplies the instances;
 * otherwise the method reads the META-INF/services files itself through the thread context class
 * loader, loads each listed class, checks that it implements the interface and instantiates it.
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

import org.galnelia.nuda.di.DIManager;
import org.galnelia.nuda.logger.CommonLogger;
import org.galnelia.nuda.logger.LoggerAdaptor;
import org.galnelia.nuda.tools.util.StringUtil;

/**
 * サービスプロバイダのロード機能を切り替え、プラグインオブジェクトのロードを行います。
 * sun.miscのサービスプロバイダ機能が利用できない場合は、CommonToolsライブラリ独自のサービスロード機能を使用します。
 */
public class PluginLoader {
	private static final String CLASS_PATH_PREFIX = "META-INF/services";

	/** ロガー */
	private static LoggerAdaptor logger = CommonLogger.getLoggerAdaptor().getLogger(PluginLoader.class);

	/**
	 * コンストラクタ。
	 */
	public PluginLoader() {
		SysPluginLoader.initializePluginLoader();
	}

	/**
	 * 指定されたプラグインインタフェースの実装クラスをロードし、初期化します。
	 *
	 * @param pluginClass
	 *            プラグインクラス。
	 */
	public void loadPlugin(final Class<? extends Plugable> pluginClass) {
		// Invalid arguments are logged as an IllegalArgumentException and the method returns;
		// nothing is thrown to the caller.
		if (pluginClass == null) {
			Exception e = new IllegalArgumentException("引数がnullです");
			logger.error("エラー:", e);
			return;
		}

		if (!pluginClass.isInterface()) {
			String message = StringUtil.format("クラス{}は有効なプラグインインタフェースクラスではありません", pluginClass.getCanonicalName());
			Exception e = new IllegalArgumentException(message);
			logger.error("エラー:", e);
			return;
		}

		// SUN-Miscサービス機能を使用出来ない場合、特殊なロード操作を行う
		if (!isExistsSunMiscServiceProviderArchitecture()) {
			logger.debug("{}", "CommonToolsライブラリ独自のサービスプロバイダ機能を使用して、プラグインのロードを行います");

			// Read from the interface itself, not from implementations, and used only for the
			// debug message.
			PluginDescription desc = null;
			if (pluginClass.isAnnotationPresent(PluginDescription.class)) {
				// 説明アノテーションをロード
				desc = pluginClass.getAnnotation(PluginDescription.class);

				logger.debug("CommonToolsライブラリ独自のサービスプロバイダ機能を使用して、プラグイン[{}]のロードを行います", desc.name());
			} else {
				logger.debug("{}", "CommonToolsライブラリ独自のサービスプロバイダ機能を使用して、プラグインのロードを行います");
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
			// For an interface a.b.Foo the path is META-INF/services/a.b.Foo; getResources returns
			// every copy on the class path, so entries from several jars merge into one list.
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
						// Lines are kept verbatim, with no trimming or blank-line skipping, and
						// duplicates are not removed, so a class listed twice is instantiated and
						// initialized twice.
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
							// A name that cannot be loaded is logged and skipped, and the
							// remaining entries still load.
							plugin = cl.loadClass(aClsName);
						} catch (ClassNotFoundException e) {
							logger.error("[{}]のプラグインエントリ：クラスパス上にクラス[{}]が存在しませんんでした", CLASS_PATH_PREFIX + "/" + aClsName,
									e.getMessage());
							// 継続
							continue;
						}
						// Classes that do not implement the interface are never instantiated; they
						// are reported after this block.
						boolean isAssignable = pluginClass.isAssignableFrom(plugin);
						if (isAssignable) {
							// プラグインオブジェクトを生成
							Object instance = null;
							try {
								// Needs an accessible no-argument constructor; either failure is
								// logged with the same message and the entry is skipped.
								instance = plugin.newInstance();
							} catch (InstantiationException e) {
								logger.error("[{}]のプラグインエントリ：クラス[{}]のインスタンス化に失敗しました:引数なしのパブリックコンストラクタが存在しません",
										CLASS_PATH_PREFIX + "/" + aClsName, e.getMessage());
								// 継続
								continue;
							} catch (IllegalAccessException accessException) {
								logger.error("[{}]のプラグインエントリ：クラス[{}]のインスタンス化に失敗しました:引数なしのパブリックコンストラクタが存在しません",
										CLASS_PATH_PREFIX + "/" + aClsName, accessException.getMessage());
								// 継続
								continue;
							}
							Plugable p = (Plugable) instance;
							// DI
							DIManager.inject(p);
							p.init();
						}

						if (!isAssignable) {
							logger.error("[{}]のプラグインエントリ：クラス[{}]は有効なプラグインインタフェースを実装しておりません", CLASS_PATH_PREFIX + "/"
							        + pluginClass.getCanonicalName(), aClsName);
						}
					}
				}
			} catch (IOException ioException) {
				// An I/O error while listing or reading any file aborts the remaining files and
				// every instantiation.
				logger.error("エラー:", ioException);
			}
		} else {
			// ServiceLoader instantiates inside next(), so construction failures surface in this
			// first try block; a cause of InstantiationException gets a short message, anything
			// else is logged in full, and the loop moves on.
			Iterator i = ServiceLoader.load(pluginClass).iterator(); // プラグイン取得
			int count = 0; // ロード数
			while (i.hasNext()) {
				Object instance = null;
				try {
					instance = i.next();
					PluginDescription desc = instance.getClass().getAnnotation(PluginDescription.class);
					if (desc != null) {
						logger.debug("sun.miscパッケージのサービスプロバイダ機能を使用して、プラグイン[{}]のロードを行います", desc.name());
					} else {
						logger.debug("sun.miscパッケージのサービスプロバイダ機能を使用して、プラグイン[{}]のロードを行います", instance.getClass().getCanonicalName());
					}
				} catch (Throwable t) {
					if (t.getCause() instanceof InstantiationException) {
						InstantiationException ie = (InstantiationException) t.getCause();
						logger.error("[{}]のプラグインエントリ：クラス[{}]のインスタンス化に失敗しました", PluginLoader.CLASS_PATH_PREFIX + "/"
						        + pluginClass.getCanonicalName(), ie.getMessage());
						continue;
					}
					logger.error("エラー:", t);
					continue;
				}

				// In this branch injection and init failures are caught per instance, so one
				// failing plugin does not stop later ones.
				try {
					Plugable plugable = Plugable.class.cast(instance);
					DIManager.inject(plugable);
					plugable.init();
					logger.debug("[{}]のプラグインエントリ：プラグインクラス[{}]の" + "ロードに成功しました", PluginLoader.CLASS_PATH_PREFIX + "/"
					        + pluginClass.getCanonicalName(), plugable.getClass().getCanonicalName());
					// Counts only plugins whose init returned normally; it is used just for the
					// debug message when none loaded.
					count++;
				} catch (Throwable e) {
					if (e instanceof ClassCastException) {
						logger.error("[{}]のプラグインエントリ：クラス[{}]は有効なプラグインインタフェースを実装しておりません", PluginLoader.CLASS_PATH_PREFIX + "/"
						        + pluginClass.getCanonicalName(), instance.getClass().getCanonicalName());
						continue;
					}
					logger.error("エラー:", e);
				}
			}
			if (count == 0) {
				logger.debug("ロード対象プラグインが存在しませんでした[{}]", pluginClass.getCanonicalName());
			}
		}
	}

	/**
	 * SUN | Oracle社のサービスプロバイダーアーキテクチャークラスの利用可否を判定します。
	 *
	 * @return 真 = 利用可能、偽 = 利用不能
	 */
	private static boolean isExistsSunMiscServiceProviderArchitecture() {
		// Any Exception during the lookup counts as unavailable; Errors raised while loading the
		// class are not caught.
		try {
			Class.forName("sun.misc.Service");
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
