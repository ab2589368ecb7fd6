/*
 * Declares one method that takes no arguments and returns a String.
 */
package org.galnelia.nuda.tools.plugin.test;

public interface TestIF {
	String getString();
}
