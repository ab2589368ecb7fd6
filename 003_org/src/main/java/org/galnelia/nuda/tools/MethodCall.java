/*
 * Forwards a method name to one registered Listener, and fails the running JUnit test when no
 * listener has been set.
 */
package org.galnelia.nuda.tools;

import junit.framework.Assert;

public class MethodCall {

	private MethodCall() {

	}

	private Listener l = null;

	public static MethodCall newInstance() {
		return new MethodCall();
	}

	public void addListener(Listener l) {
		// Replaces any earlier listener, since only one is kept.
		this.l = l;
	}

	public void fire(String method) {
		if (l != null) {
			l.handle(method);
		} else {
			Assert.fail("メソッド追加リスナがセットされておりません");
		}
	}

}
