/*
 * Declares a marker for fields, visible at runtime, that carries an optional name defaulting to
 * the empty string.
 */
package org.galnelia.nuda.logger;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ログアダプタの注入アノテーション
 * このアノテーションがフィールドにつけられた場合、
 * ログアダプタのインスタンスが注入されます。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LoggerAdaptorInjection {

	String name() default "";
	
}
