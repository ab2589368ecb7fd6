/*
 * Checks that ActiveProxy's ProxyFactory both delegates a call to the target and prints a line
 * describing it to System.out. It also checks that a checked exception thrown by the target
 * reaches the caller as the same object.
 */
package org.galnelia.nuda.sample3;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class ActiveProxyTest extends TestCase {

	public void testProxyLogsCallAndDelegates() throws Exception {
		List<Object> target = new ArrayList<Object>();
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Output is captured in a UTF-8 buffer and System.out is restored in finally, even if a
		// call throws.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			// ProxyFactory is an inner class, so it needs an enclosing instance, here a Test2.
			new Test2().new ProxyFactory().create(target).add("x");
			// Output from these two sample mains lands in the same buffer, so the exact-match
			// assert below also requires them to print nothing but whitespace.
			org.galnelia.nuda.sample2.Test.main(new String[0]);
			org.galnelia.nuda.sandbox4.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("x", target.get(0));
		// The line names the method with its return type, then the argument with its runtime type.
		assertEquals("call Name[add:<boolean>] Parameter[x:<java.lang.String>]", buffer.toString("UTF-8").trim());
	}

	public void testProxyOfAPlainInterfaceHandsOnTheTargetsException() {
		final IOException thrown = new IOException("x");
		Closeable target = new Closeable() {
			public void close() throws IOException {
				throw thrown;
			}
		};
		try {
			// An empty anonymous subclass of ActiveProxy gives the enclosing instance the inner
			// ProxyFactory needs.
			new ActiveProxy<Closeable>() {}.new ProxyFactory().create(target).close();
			fail();
		} catch (IOException e) {
			// assertSame demands the very IOException thrown, not a wrapper such as
			// UndeclaredThrowableException.
			assertSame(thrown, e);
		}
	}
}
