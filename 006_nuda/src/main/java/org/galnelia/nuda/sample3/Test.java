/*
 * Proxies Map with no target bound, so each call is only logged; put returns null and containsKey
 * returns false.
 */
package org.galnelia.nuda.sample3;

import java.util.Map;

public class Test extends ActiveProxy<Map<Integer, String>> {
	/**
	 * プログラムの開始点です。
	 * 
	 * @param args
	 *            コマンドライン引数
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		Test p = new Test();
		Map<Integer, String> map = p.new ProxyFactory().create();
		map.put(1, "abc");
		map.clear();
		map.containsKey("aaaaa");
	}
}
