/*
 * Declares a runtime-visible annotation that may be placed only on other annotation types. It
 * carries a timing string whose default is "pre".
 */
package org.galnelia.nuda.tools.regex.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ANNOTATION_TYPE means it can mark annotations only, not classes or fields.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Timing {
    /**
     * 補正実行のタイミングを指定する。
     * <ul>
     * 	<li>pre:格納処理の開始前に実行する。</li>
     * 	<li>post:各種プロセスを行って、補正も完了したバリューに対して実行する。</li>
     * </ul>
     *
     * @return
     */
    public abstract String timing() default "pre";
}
