package org.galnelia.nuda.sandbox4;

public class Test implements TestIF {
	/**
	 * プログラムの開始点です。
	 * 
	 * @param args
	 *            コマンドライン引数
	 */
	public static void main(String[] args) {
		// TestIF declares no methods, so Test has nothing to implement.
		new Test();
	}
}
