/*
 * Builds a Pattern from a class's @Regex annotation just as DefaultRegexCache does, but keeps no
 * map, so each createPattern call compiles a fresh Pattern. getInstance lazily creates a single
 * shared instance.
 */
package org.galnelia.nuda.tools.regex.reflection.cache;

import java.util.regex.Pattern;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.util.exception.RegexPatternException;

/**
 * キャッシュなしの正規表現キャッシュクラス
 */
public class NoCachedRegexCache implements RegexCache {
    /** シングルトン */
    private static RegexCache ME = null;

    /**
     * 初期化処理
     */
    public void init() {
    }

    /**
     * Same flag rules as DefaultRegexCache: each true attribute ORs in its Pattern flag, and no
     * attribute set leaves 0. A null or unannotated class throws RegexPatternException.
     */
    @Override
    public <T> int getRegexFlg(final Class<T> cls) throws RegexPatternException {
        if (cls == null) {
            throw new RegexPatternException("対象クラスがnullのため正規表現フラグを生成できません");
        }
        if (!cls.isAnnotationPresent(Regex.class)) {
            throw new RegexPatternException("対象クラスにRegexアノテーションが付与されておりません");
        }

        Regex regex = cls.getAnnotation(Regex.class);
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
     * With no cache, a pattern with a syntax error throws PatternSyntaxException on every call,
     * not only the first.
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
        int flg = getRegexFlg(cls);

        Pattern pattern = null;
        // Compiling without flags matches compiling with 0.
        if (flg != 0) {
            pattern = Pattern.compile(regex.pattern(), flg);
        } else {
            pattern = Pattern.compile(regex.pattern());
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
        // The instance is created on the first call and reused after that.
        if (ME == null) {
            ME = new NoCachedRegexCache();
        }
        return ME;
    }
}
