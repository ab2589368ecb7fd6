package org.galnelia.nuda.tools.regex.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.galnelia.nuda.tools.regex.util.FILTER_TIMING;

/**
 * <p>
 * 対象メソッドをフィルタとして指定する
 * </p>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ProcessFilter {
    /**
     * <p>
     * フィルタを適用する対象グループ番号。
     * </p>
     *
     * @return
     * @see RegexItem#groupIndex()
     */
    public int groupindex() default 0;

    /**
     * <p>
     * 補正フィルタを実行するタイミング
     * </p>
     *
     * @return
     */
    public FILTER_TIMING timing() default FILTER_TIMING.BEFORE_COMMITED;
    /**
     * <p>
     * フィルタを適用する条件文字列
     * </p>
     *
     * @return
     * @see ProcessFilter#exclude()
     */
    public String[] include() default {""};
    /**
     * <p>
     * フィルタを適用しない文字列
     * </p>
     *
     * @return
     * @see ProcessFilter#include()
     */
    public String[] exclude() default {""};
}
