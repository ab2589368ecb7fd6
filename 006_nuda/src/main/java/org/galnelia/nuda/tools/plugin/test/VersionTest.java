/*
 * Prints two Version objects built from integers of very different sizes, using their toString.
 */
package org.galnelia.nuda.tools.plugin.test;

import org.galnelia.nuda.management.Version;

public class VersionTest {
	/**
	 * プログラムの開始点です。
	 * 
	 * @param args
	 *            コマンドライン引数
	 */
	public static void main(String[] args) {
		System.out.println(new Version(1022003034));
		System.out.println(new Version(2534));
	}
}
