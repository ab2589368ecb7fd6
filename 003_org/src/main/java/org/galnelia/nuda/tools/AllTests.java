/*
 * Builds a JUnit 3 suite, named after this class, that runs the binary, reflection-utility and
 * string-utility test cases in that order.
 */
package org.galnelia.nuda.tools;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.galnelia.nuda.tools.util.ReflectUtilTest;
import org.galnelia.nuda.tools.util.StringUtilTest;
import org.galnelia.nuda.tools.util.binary.BinaryTest;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite(AllTests.class.getName());
		suite.addTestSuite(BinaryTest.class);
		suite.addTestSuite(ReflectUtilTest.class);
		suite.addTestSuite(StringUtilTest.class);
		return suite;
	}

}
