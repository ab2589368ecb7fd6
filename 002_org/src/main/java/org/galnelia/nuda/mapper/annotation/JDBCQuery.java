package org.galnelia.nuda.mapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SQLインタフェースが使用するクエリXMLを指定します。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JDBCQuery {
	/**
	 * @return クエリXMLのクラスパス上のパス
	 */
	String sqlxml();
}
