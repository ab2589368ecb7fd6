/*
 * Builds a JUnit 3 suite, named after this class, that runs every test method of
 * RegexProcessorTest.
 */
package org.galnelia.nuda.tools.regex;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite(AllTests.class.getName());
		suite.addTestSuite(RegexProcessorTest.class);
		return suite;
	}

}
