/*
 * Constructing RegexProcessor runs its version check and plugin loading.
 */
package selmeria;

import org.galnelia.nuda.tools.regex.RegexProcessor;

public class DousaTest {
	public static void main(final String[] args) {
		new RegexProcessor();
	}
}
