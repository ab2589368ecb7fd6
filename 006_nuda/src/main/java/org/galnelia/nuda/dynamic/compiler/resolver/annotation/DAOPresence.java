package org.galnelia.nuda.dynamic.compiler.resolver.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 対象クラスが使用するDAOのクラス名と説明を指定するアノテーション。<br />
 * クラス（<code>TYPE</code>）に対して付加する。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface DAOPresence {

	/**
	 * 当前增加dao类名
	 * 
	 * @return dao类接口或类的className
	 */
	String className();

	/**
	 * 模块功能或dao类的功能描述
	 * 
	 * @return 模块功能或dao类的功能描述
	 */
	String description();

}
