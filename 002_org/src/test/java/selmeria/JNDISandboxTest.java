/*
 * Runs JNDITest.main with System.out captured and System.err discarded, then expects the context
 * factory's class name and the looked-up text among the printed lines. The finally block restores
 * both streams even if main throws.
 */
package selmeria;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

public class JNDISandboxTest extends TestCase {

	public void testBindsAndLooksUpThroughTheRegisteredFactory() throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		System.setErr(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
		try {
			JNDITest.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// \R matches any line break, so the split works with either platform's separator.
		List<String> lines = Arrays.asList(buffer.toString("UTF-8").split("\\R"));
		assertTrue(lines.toString(), lines.contains("selmeria.TestContextFactory"));
		assertTrue(lines.toString(), lines.contains("JNDI Test"));
	}
}
