/*
 * Caches, per class, the fields annotated with RegexItem, grouped by their groupIndex, in a
 * memcached server on localhost:11211. init registers this plugin with CacheManager before it
 * builds the client, and until the client exists every lookup falls back to TargetFieldCache. On a
 * miss the fields are found by reflection and only their names are stored, so a hit has to turn
 * the names back into Field objects through the class. Any failure on that path also defers to
 * TargetFieldCache.
 */
package org.galnelia.nuda.tools.regex.plugins.cache;

import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnelia.nuda.logger.LoggerAdaptor;
import org.galnelia.nuda.logger.LoggerAdaptorInjection;
import org.galnelia.nuda.plugin.PluginDescription;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;
import org.galnelia.nuda.tools.regex.plugins.CachePlugin;
import org.galnelia.nuda.tools.regex.reflection.cache.CacheManager;
import org.galnelia.nuda.tools.regex.reflection.cache.FieldCache;
import org.galnelia.nuda.tools.regex.reflection.cache.MethodCache;
import org.galnelia.nuda.tools.regex.reflection.cache.TargetFieldCache;
import org.galnelia.nuda.tools.util.ReflectUtil;

/**
 * memcachedサーバを使ってアノテーションの解析機能をキャッシュするキャッシュプラグインです。
 * <p>
 * 同一IP上のポート番号11211で動作しているmemcachedサーバに接続します。
 * memcachedサーバは事前に起動しておく必要があります。
 * </p>
 */
@PluginDescription(name = "MemcachedCache")
public class MemcachedCache implements CachePlugin, FieldCache, MethodCache {

	@LoggerAdaptorInjection(name = "MemcachedCacheManager")
	private static LoggerAdaptor logger;

	private static MemCachedClient client = null;

	/**
	 * The prefix is this class's fully qualified name. That keeps these keys apart from
	 * MemcachedRegexCache's keys even when both share one server.
	 */
	private static final String MEMCACHED_CACHE_PREFIX = MemcachedCache.class
			.getName();

	public void init() {
		logger.debug("プラグイン初期化[{}]", new Object[] { "Memcached-Cache-Pluginは有効です" });
		CacheManager.setFieldCache(this);
		// default
		SockIOPool pool = SockIOPool.getInstance();
		// SockIOPool.getInstance() returns the default pool that MemcachedRegexCache.init also
		// configures, so whichever init runs last decides the servers for both. No setting is read
		// here.
		pool.setServers(new String[] { "localhost:11211" });
		pool.initialize();
		logger.info("次のアドレスのmemcachedクライアントに接続しました[{}:{}]",
				new Object[] { "localhost", "11211" });
		client = new MemCachedClient();
	}

	private static final String SEPARATOR = "___";

	@SuppressWarnings("unchecked")
	public Map<Integer, List<Field>> getTargetFieldList(Class<?> targetClass) {
		// A null class gets a fresh empty map and causes no lookup.
		if (targetClass == null) {
			return new HashMap<Integer, List<Field>>();
		}

		if (client != null) {
			// キー＝プレフィックス+"___"+クラスの完全修飾名
			String key = MEMCACHED_CACHE_PREFIX + SEPARATOR
					+ targetClass.getCanonicalName();

			// A hit holds the name-only map written in the miss branch. Each name is resolved with
			// getDeclaredField, which looks only at fields declared on targetClass itself.
			Object cachedValue = client.get(key);
			if (cachedValue != null) {
				try {
					Map<Integer, List<String>> result = (Map<Integer, List<String>>) cachedValue;
					Map<Integer, List<Field>> mapResult = new HashMap<Integer, List<Field>>();
					for (Map.Entry<Integer, List<String>> entry : result
							.entrySet()) {
						Integer k = entry.getKey();
						List<String> v = entry.getValue();
						List<Field> fieldList = new ArrayList<Field>();
						for (String fName : v) {
							Field aField = targetClass
									.getDeclaredField(fName);
							fieldList.add(aField);
						}
						mapResult.put(k, fieldList);
					}
					logger.info("クラス[{}]のフィールドリストがキャッシュ内にヒットしました",
							new Object[] { targetClass.getCanonicalName() });
					return mapResult;
				} catch (Exception e) {
					logger.error("エラーコード:{} 管理者へ連絡してください", new Object[] { "Z-00001" });
					return TargetFieldCache.getInstance().getTargetFieldList(
							targetClass);
				}
			} else {
				List<Field> fields = ReflectUtil.getAnnotationPresentedField(
						targetClass, RegexItem.class);
				Map<Integer, List<Field>> fieldMap = new HashMap<Integer, List<Field>>();

				// キャッシュ格納用（フィールド名のみ）
				Map<Integer, List<String>> cachedFieldMap = new HashMap<Integer, List<String>>();

				// Fields are grouped by groupIndex. For example, fields a and b with index 1 and
				// field c with index 2 give {1=[a, b], 2=[c]} in fieldMap and {1=["a", "b"],
				// 2=["c"]} in cachedFieldMap.
				for (Field f : fields) {
					// TODO groupIndexは有効な値か否か
					int groupIndex = f.getAnnotation(RegexItem.class)
							.groupIndex();
					List<Field> fieldList = null;

					// for folding
					List<String> cachedFieldList = null;

					if (fieldMap.containsKey(groupIndex)) {
						fieldList = fieldMap.get(groupIndex);

						// for folding
						cachedFieldList = cachedFieldMap.get(groupIndex);
					} else {
						fieldList = new ArrayList<Field>();

						// for folding
						cachedFieldList = new ArrayList<String>();

						fieldMap.put(groupIndex, fieldList);

						// for folding
						cachedFieldMap.put(groupIndex, cachedFieldList);
					}
					fieldList.add(f);

					// for folding
					cachedFieldList.add(f.getName());

				}

				// for folding
				client.set(key, cachedFieldMap);

				// The caller gets the Field objects found by reflection, and the next call
				// rebuilds them from the stored names.
				return fieldMap;
			}

		} else {
			logger.error("メッセージ:{} / エラーコード:{} 管理者へ連絡してください",
					new Object[] { "memcachedクライアントが存在しません", "Z-00001" });
			return TargetFieldCache.getInstance()
					.getTargetFieldList(targetClass);
		}

	}

	public Map<Integer, List<Method>> createPreProcessor(Class<?> targetClass) {
		return null;
	}

	public Map<Integer, List<Method>> createPostProcessor(Class<?> targetClass) {
		return null;
	}

}
