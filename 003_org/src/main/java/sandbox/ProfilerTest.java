/*
 * Standalone entry point that calls ProfilerRepository.reserveProfiler and then prints a line to
 * standard output.
 */
package sandbox;

import org.galnelia.nuda.profile.ProfilerRepository;

public class ProfilerTest {

	public static void main(String[] args) {
		ProfilerRepository.reserveProfiler();
		System.out.println("test");
	}

}
