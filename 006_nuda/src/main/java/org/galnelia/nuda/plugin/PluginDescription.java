package org.galnelia.nuda.plugin;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
* プラグインのエントリを定義する管理アノテーション。
*         記述は任意ですが、ロード時のログメッセージに使用されます。
*/
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PluginDescription {
	/**
	 * プラグインの名前です。
	 */
	public String name();
}
