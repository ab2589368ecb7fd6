/*
 * Turns a class annotated with Regex into a compiled Pattern, choosing the cache by the
 * annotation's useCache flag.
 */
package org.galnelia.nuda.tools.regex.util;

import java.util.regex.Pattern;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.reflection.cache.CacheManager;
import org.galnelia.nuda.tools.regex.reflection.cache.NoCachedRegexCache;
import org.galnelia.nuda.tools.regex.util.exception.RegexPatternException;

/**
 * Regexアノテーションから正規表現オブジェクトを生成する。
 */
public class RegexPatternFactory {

	/**
	 * Regex#useCache()が真の場合は登録された正規表現キャッシュ(既定はDefaultRegexCache)を、
	 * 偽の場合はNoCachedRegexCacheを用いて生成する。
	 *
	 * @param cls 対象クラス
	 * @return 正規表現オブジェクト
	 * @throws RegexPatternException 対象クラスがnull、またはRegexアノテーションが付与されていない場合
	 */
	public static <T> Pattern createPattern(Class<T> cls) throws RegexPatternException {
		Regex regex = cls == null ? null : cls.getAnnotation(Regex.class);
		// Only a present annotation with useCache false bypasses the registered cache. Null
		// classes, unannotated classes and useCache true all go to CacheManager.getRegexCache().
		if (regex != null && !regex.useCache()) {
			return NoCachedRegexCache.getInstance().createPattern(cls);
		}
		// nullやアノテーションのないクラスは、キャッシュ側がRegexPatternExceptionを送出する
		return CacheManager.getRegexCache().createPattern(cls);
	}
}
