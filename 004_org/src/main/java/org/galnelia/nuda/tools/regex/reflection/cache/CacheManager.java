/*
 * Holds the field cache and the regex cache in process-wide static slots that cache plugins fill
 * through the setters. Each getter falls back to a process-local singleton while its slot is null,
 * so calling a setter with null restores the default.
 */
package org.galnelia.nuda.tools.regex.reflection.cache;

/**
 * <p>
 * RegexProcessorが用いるキャッシュの窓口。
 * </p>
 * キャッシュプラグインは、init()にて各setterを用いて自身を登録する。
 * 登録がない場合は、プロセス内のキャッシュ(TargetFieldCache、DefaultRegexCache)を返す。
 */
public class CacheManager {
    /** フィールドキャッシュ */
    private static FieldCache fieldCache = null;

    /** 正規表現キャッシュ */
    private static RegexCache regexCache = null;

    /**
     * フィルタ(ProcessFilter)処理は行わないため、メソッドキャッシュは登録されない。
     *
     * @return null
     */
    public static MethodCache getMethodCache() {
        // Callers must cope with a null method cache.
        return null;
    }

    /**
     * @return 登録されたフィールドキャッシュ。未登録の場合はTargetFieldCache
     */
    public static FieldCache getFieldCache() {
        if (fieldCache == null) {
            return TargetFieldCache.getInstance();
        }
        return fieldCache;
    }

    /**
     * @param cache フィールドキャッシュ
     */
    public static void setFieldCache(FieldCache cache) {
        fieldCache = cache;
    }

    /**
     * @return 登録された正規表現キャッシュ。未登録の場合はDefaultRegexCache
     */
    public static RegexCache getRegexCache() {
        if (regexCache == null) {
            return DefaultRegexCache.getInstance();
        }
        return regexCache;
    }

    /**
     * @param cache 正規表現キャッシュ
     */
    public static void setRegexCache(RegexCache cache) {
        regexCache = cache;
    }
}
