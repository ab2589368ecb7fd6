package org.galnelia.nuda.tools.regex.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 正規表現を対象クラスに登録する
 * <p>
 * 正規表現はinputSequenceに対しマッチング・検索される。
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface Regex {
    /**
     * 処理対象となる正規表現
     * <p>
     * 文字列リテラルで表現された正規表現を設定する。
     * </p>
     * <p>この正規表現には、取り出したい項目に対応した「グループ（丸括弧）」が必要である。</p>
     * @return 正規表現
     */
    public abstract String pattern();
    /**
     * <p>
     * 正規表現分析を行う際、キャッシュを使用するかどうか
     * <p>
     * @return (true:キャッシュを使う,false:キャッシュを使わない)
     */
    public abstract boolean useCache() default true;
    /**
     * マルチラインフラグ
     *
     * @return (true：マルチライン, false：シングルライン)
     */
    public abstract boolean isMultiLine() default false;

    /**
     * DotAllフラグ
     *
     * @return (true：DotAll, false：NonDotAll)
     */
    public abstract boolean isDoTall() default false;

    /**
     * コメントフラグ
     *
     * @return (true：コメントあり, false：コメントなし)
     */
    public abstract boolean isComments() default false;

    /**
     * 大文字・小文字の区別をするかどうかを指定する。
     *
     * @return (true：区別しない, false：区別する)
     */
    public abstract boolean isCaseInsentive() default false;

    /**
     * リテラルとみなすかどうかを指定する。
     *
     * @return (true：リテラルとみなす, false：メタ文字とみなす)
     */
    public abstract boolean isLiteral() default false;

    /**
     * 改行LFのみを改行として扱うかどうかを指定する。
     *
     * @return (true：LFのみ, false：様々な文字)
     */
    public abstract boolean isUnixLines() default false;

    /**
     * Unicodeの大文字小文字変換方式とするかどうかを指定する。
     *
     * @return (true：Unicodeの大文字小文字変換を使用する, false：しない)
     */
    public abstract boolean isUnicodeCase() default false;

    /**
     * 文字の正規等価によるマッチングを行うかどうかを指定する。
     *
     * @return (true：正規等価でマッチングを行う, false：行わない)
     */
    public abstract boolean isCanonEq() default false;
}
