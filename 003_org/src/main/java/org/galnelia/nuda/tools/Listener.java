/*
 * Callback contract that receives the method name passed to MethodCall.fire.
 */
package org.galnelia.nuda.tools;

public interface Listener {

	void handle(String method);
}
