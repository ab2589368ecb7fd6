/*
 * Value key for a method made from its name and parameter types, so methods with the same
 * signature from different classes give equal keys.
 */
package org.galnelia.nuda.mapper.helper;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * メソッドのシグニチャ(名前と引数の型)です。宣言したクラスや戻り値の型は比較しません。
 */
public class CommandSigniture {
	private final String name;
	private final Class<?>[] parameterTypes;

	public CommandSigniture(Method method) {
		this.name = method.getName();
		this.parameterTypes = method.getParameterTypes();
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode and Arrays.equals compare array contents, which keeps hashCode
		// consistent with equals.
		return 31 * name.hashCode() + Arrays.hashCode(parameterTypes);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CommandSigniture)) {
			return false;
		}
		CommandSigniture other = (CommandSigniture) obj;
		return name.equals(other.name) && Arrays.equals(parameterTypes, other.parameterTypes);
	}
}
