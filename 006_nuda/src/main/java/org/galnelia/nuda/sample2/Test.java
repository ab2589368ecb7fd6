/*
 * Creates a Key, then an inner Value of type String bound to that Key instance.
 */
package org.galnelia.nuda.sample2;

public class Test {

	/**
	 * プログラムの開始点です。
	 * 
	 * @param args
	 *            コマンドライン引数
	 */
	public static void main(String[] args) {
		Key k = new Key();
		k.new Value<String>();
	}
}
