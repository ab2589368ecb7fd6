/*
 * Checks the text form Version gives for several int codes and that a code below four digits
 * throws IllegalVersionException.
 */
package org.galnelia.nuda.management;

import junit.framework.TestCase;

public class VersionTest extends TestCase {

	public void testText() {
		assertEquals("0.3.0-beta", new Version(Version.version).toString());
		assertEquals("1.5.3-stable", new Version(2534).toString());
		assertEquals("1022002.0.3-stable", new Version(1022003034).toString());
		// 1000, the smallest four-digit code, gives no suffix.
		assertEquals("0.0.0", new Version(1000).toString());
	}

	public void testBelowFourDigitsIsRefused() {
		try {
			// 999 is the largest code with fewer than four digits.
			new Version(999);
			fail();
		} catch (IllegalVersionException e) {
			// expected
		}
	}
}
