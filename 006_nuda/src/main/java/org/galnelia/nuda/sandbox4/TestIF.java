/*
 * Te is implicitly public and static here, and its test method prints the enclosing class of its
 * runtime class.
 */
package org.galnelia.nuda.sandbox4;

public interface TestIF {
	class Te {
		public void test() {
			Class<?> clazz = this.getClass();
			System.out.println(clazz.getEnclosingClass());
		}
	}
}
