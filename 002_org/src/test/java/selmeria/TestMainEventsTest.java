/*
 * Runs TestMain.main with System.out captured and compares the whole output. This pins down both
 * which listeners react to each broadcast and the order they print in. Listeners are cleared
 * before and after, so none from other tests add lines or stay behind.
 */
package selmeria;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;

import junit.framework.TestCase;

public class TestMainEventsTest extends TestCase {

	@Override
	protected void tearDown() {
		SQLInterfaceEventProcessor.newInstance().clearListener();
	}

	public void testEachListenerGetsOnlyTheEventsOfItsTypeArgument() throws Exception {
		SQLInterfaceEventProcessor.newInstance().clearListener();
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			TestMain.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String expected = "<broadcast01>\nhello world\nlistener03\nlistener04\n<broadcast02>\nlistener02";
		// Line separators are normalised to \n and outer whitespace is trimmed before the
		// comparison.
		assertEquals(expected, buffer.toString("UTF-8").replace(System.lineSeparator(), "\n").trim());
	}
}
