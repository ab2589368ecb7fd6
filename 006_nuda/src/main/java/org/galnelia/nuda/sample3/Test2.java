/*
 * Prints ArrayList's declared type variable and its declaring class, then proxies List around a
 * real ArrayList, so the added random UUID is logged, forwarded, and printed when the original
 * list is iterated.
 */
package org.galnelia.nuda.sample3;

import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Test2 extends ActiveProxy<List<Object>> {
	/**
	 * プログラムの開始点です。
	 * 
	 * @param args
	 *            コマンドライン引数
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		List<Object> target = new ArrayList<Object>();

		Class<?> cls = target.getClass();

		TypeVariable[] typeVars = cls.getTypeParameters();
		for (TypeVariable<?> t : typeVars) {
			System.out.println(t.getGenericDeclaration());
			System.out.println(t);
		}

		List<Object> list = new Test2().new ProxyFactory().create(target);
		list.add(UUID.randomUUID());
		for (Object obj : target) {
			System.out.println(obj);
		}
	}
}
