/*
 * Registers a recording Profiler with ProfilerRepository and runs ProfilerTest.main with
 * System.out captured. It expects exactly one reserveProfiler call on the profiler and only "test"
 * printed.
 */
package sandbox;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

import org.galnelia.nuda.profile.Profiler;
import org.galnelia.nuda.profile.ProfilerRepository;

public class ProfilerTestTest extends TestCase {

	public void testReservesEachProfilerThenPrints() throws Exception {
		final StringBuilder calls = new StringBuilder();
		// init does nothing and only reserveProfiler appends, so the text shows how often main
		// reserved this profiler.
		ProfilerRepository.addProfiler(new Profiler() {
			@Override
			public void init() {
			}

			@Override
			public void reserveProfiler() {
				calls.append("reserved;");
			}
		});
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			ProfilerTest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("reserved;", calls.toString());
		assertEquals("test", buffer.toString().trim());
	}
}
