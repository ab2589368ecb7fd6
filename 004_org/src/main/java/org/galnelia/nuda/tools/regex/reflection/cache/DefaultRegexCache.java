/*
 * Builds a compiled Pattern from a class's @Regex annotation. The boolean attributes are ORed into
 * Pattern flags, and each compiled pattern is kept in a static ConcurrentHashMap keyed by flags
 * plus pattern text, so every caller reuses it. getInstance lazily creates a single shared
 * instance.
 */
package org.galnelia.nuda.tools.regex.reflection.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.util.exception.RegexPatternException;

/**
 * 生成した正規表現オブジェクトをキャッシュする正規表現キャッシュクラス
 */
public class DefaultRegexCache implements RegexCache {
    /** シングルトン */
    private static RegexCache ME = null;

    /** フラグとパターン文字列に基づいて生成した正規表現を保持するMapである。 */
    private static Map<String, Pattern> cache = new ConcurrentHashMap<String, Pattern>();

    /**
     * 初期化処理
     */
    public void init() {
    }

    // ==========================================================================================
    // publicメソッド
    // ==========================================================================================
    /**
     * <p>
     * Regexアノテーションのフラグ情報を取得する
     * </p>
     *
     * @param cls
     * @return
     */
    @Override
    public <T> int getRegexFlg(final Class<T> cls) throws RegexPatternException {
        // A null or unannotated class is rejected instead of getting default flags.
        if (cls == null) {
            throw new RegexPatternException("対象クラスがnullのため正規表現フラグを生成できません");
        }
        if (!cls.isAnnotationPresent(Regex.class)) {
            throw new RegexPatternException("対象クラスにRegexアノテーションが付与されておりません");
        }

        Regex regex = cls.getAnnotation(Regex.class);
        // Each true attribute adds its flag. For example, isMultiLine and isCaseInsentive give
        // MULTILINE 8 | CASE_INSENSITIVE 2 = 10, and no attribute set leaves 0.
        int flg = 0;
        if (regex.isMultiLine()) {
            flg |= Pattern.MULTILINE;
        }
        if (regex.isDoTall()) {
            flg |= Pattern.DOTALL;
        }
        if (regex.isCaseInsentive()) {
            flg |= Pattern.CASE_INSENSITIVE;
        }
        if (regex.isComments()) {
            flg |= Pattern.COMMENTS;
        }
        if (regex.isLiteral()) {
            flg |= Pattern.LITERAL;
        }
        if (regex.isUnixLines()) {
            flg |= Pattern.UNIX_LINES;
        }
        if (regex.isUnicodeCase()) {
            flg |= Pattern.UNICODE_CASE;
        }
        if (regex.isCanonEq()) {
            flg |= Pattern.CANON_EQ;
        }
        return flg;
    }

    /**
     * <p>
     * Regexアノテーションのパターン文字列を正規表現オブジェクトとして変換する
     * </p>
     *
     * @param cls
     * @return
     */
    @Override
    public <T> Pattern createPattern(final Class<T> cls) throws RegexPatternException {
        if (cls == null) {
            throw new RegexPatternException("対象クラスがnullのため、正規表現オブジェクトを生成できません");
        }
        if (!cls.isAnnotationPresent(Regex.class)) {
            throw new RegexPatternException("対象クラスにRegexアノテーションが付与されておりません:" + cls.getCanonicalName());
        }
        Regex regex = cls.getAnnotation(Regex.class);
        // getRegexFlg repeats the checks above, which have already passed here.
        int flg = getRegexFlg(cls);

        // フラグが異なる同一パターンを区別するため、フラグもキーに含める
        String key = flg + ":" + regex.pattern();
        Pattern pattern = null;
        // The pattern "(\d+)" with flags 10 and with flags 0 gives the keys "10:(\d+)" and
        // "0:(\d+)", so they are stored as separate entries.
        if (cache.containsKey(key)) {
            pattern = cache.get(key);
        } else {
            // Compiling without flags matches compiling with 0.
            if (flg != 0) {
                pattern = Pattern.compile(regex.pattern(), flg);
            } else {
                pattern = Pattern.compile(regex.pattern());
            }
            // A syntax error throws before this put, so an invalid pattern is never stored and is
            // compiled again on each call.
            cache.put(key, pattern);
        }
        return pattern;
    }

    // ==========================================================================================
    // staticメソッド
    // ==========================================================================================
    /**
     * @return
     */
    public static RegexCache getInstance() {
        // The instance is created on the first call; later calls return it.
        if (ME == null) {
            ME = new DefaultRegexCache();
        }
        return ME;
    }
}
