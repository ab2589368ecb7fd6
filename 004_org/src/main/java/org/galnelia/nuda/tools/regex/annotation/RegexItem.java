package org.galnelia.nuda.tools.regex.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * フィールドが対応する、正規表現中のグループ位置を指定する。<br>
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
@Documented
public @interface RegexItem {
    /**
     * 正規表現のどのグループ番号に対応するか。
     * <p>
     * 正規表現のうち、「丸括弧」のいずれに対応するかを指定する。
     * </p>
     *
     * @return
     */
    public abstract int groupIndex();

    /**
     * 対象項目を処理する正規表現
     * <p>
     * このフィールドが指す「グループインデックス」部分に対して適用される正規表現を指定する。
     * </p>
     *
     * @return
     */
    public abstract String pattern() default "";

    /**
     * 繰り返しのグループの場合、挿入対象となる配列・リストの格納番地を指定する。<br>
     * 繰り返しに対応しない場合はマイナス値（-1）とする。
     *
     * @return
     */
    public abstract int subindex() default -1;

    /**
     * <p>
     * マッチしなかった場合の参照先
     * </p>
     * @return
     */
    public abstract String unmatcherRef() default "";
}
