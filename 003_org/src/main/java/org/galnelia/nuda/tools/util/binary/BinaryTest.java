/*
 * Tests Binary's text forms: each encoding of the same three bytes must decode back to those
 * bytes. Null, empty and malformed input must be refused with the messages from the bundle.
 */
package org.galnelia.nuda.tools.util.binary;

import java.util.Arrays;

import junit.framework.TestCase;

public class BinaryTest extends TestCase {

	private static final byte[] SOURCE = { (byte) 0xA5, 0x0F, 0x7E };

	public void testEncodeAndDecodeInEachForm() {
		Binary binary = new Binary(SOURCE);

		assertEquals("101001010000111101111110", binary.getBinaryForm());
		assertEquals("a50f7e", binary.getHexForm());
		assertEquals("aa3ru", binary.get32dForm());
		assertEquals("FgZ+", binary.get64dForm());

		// Each decoder is fed the output of its matching encoder, so the round trip compares
		// bytes, not strings.
		assertTrue(Arrays.equals(SOURCE, Binary.decode2DForm(binary.getBinaryForm()).getSource()));
		assertTrue(Arrays.equals(SOURCE, Binary.decode16DFrom(binary.getHexForm()).getSource()));
		assertTrue(Arrays.equals(SOURCE, Binary.decode32DFrom(binary.get32dForm()).getSource()));
		assertTrue(Arrays.equals(SOURCE, Binary.decode64DFrom(binary.get64dForm()).getSource()));
	}

	public void testInvalidInputIsRefusedWithBundleMessage() {
		assertRefused(null, "binary array is null");
		assertRefused(new byte[0], "binary array is empty");
		try {
			Binary.decode64DFrom("*");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("source is not a 64D form expression", e.getMessage());
		}
		try {
			// The hex decoder reports the same message as the base-32 decoder, naming both forms.
			Binary.decode16DFrom("g");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("source is not a 32D or 16D form expression", e.getMessage());
		}
	}

	/**
	 * The constructor itself must refuse the input, before any form is built.
	 */
	private static void assertRefused(byte[] source, String message) {
		try {
			new Binary(source);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
