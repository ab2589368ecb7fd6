/*
 * Tests whether a class name resolves through this utility's own class loader, without running
 * static initialisers.
 */
package org.galnelia.nuda.reflect;

/**
 * クラスローダに関するユーティリティです。
 */
public final class ClassLoaderUtil {

	private ClassLoaderUtil() {
	}

	/**
	 * 指定された名前のクラスがロード可能かを判定します。クラスの初期化は行いません。
	 *
	 * @param className
	 *            完全修飾クラス名
	 * @return 真 = ロード可能、偽 = ロード不能
	 */
	public static boolean isClassDefined(String className) {
		if (className == null || className.isEmpty()) {
			return false;
		}
		try {
			Class.forName(className, false, ClassLoaderUtil.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		} catch (LinkageError e) {
			return false;
		}
	}
}
