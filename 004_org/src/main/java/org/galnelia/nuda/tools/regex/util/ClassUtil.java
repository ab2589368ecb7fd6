/*
 * Reflection helper that returns a field's first generic type argument as a Class, or null for a
 * null field.
 */
package org.galnelia.nuda.tools.regex.util;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {
	
	/**
	 * 指定したフィールドの最初のジェネリック型引数をクラスとして返す。
	 * @param field　内容を調査する対象のField型
	 * @return　指定したFieldの最初のジェネリック型引数。fieldがnullの場合はnull。
	 */
	@Deprecated()
	public static Class<?> getParameterGenericType(Field field) {
		if (field == null) {
			return null;
		}
		// A field of type List<String> gives String.class; a non-generic field, or a wildcard or
		// type-variable argument, makes a cast throw ClassCastException.
		ParameterizedType paramType = (ParameterizedType) field.getGenericType();
		Type[] types = paramType.getActualTypeArguments();
		return (Class<?>) types[0];
	}
}
