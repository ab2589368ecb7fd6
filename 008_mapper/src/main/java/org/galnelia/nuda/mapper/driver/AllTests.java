/*
 * Builds the JUnit 3 suite for the driver package. The suite is named after this class, and
 * addTestSuite adds every public test-prefixed method of SorMapDriverTest.
 */
package org.galnelia.nuda.mapper.driver;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * <code>SorMapDriverTest</code>に関するテストケース集です。
 * @see org.galnelia.nuda.mapper.driver.SorMapDriverTest
 *
 */
public class AllTests {

	/**
	 * すべてのテストを実行するTestSuiteです。
	 * @return {@link TestSuite}
	 */
	public static Test suite() {
		final TestSuite suite = new TestSuite(AllTests.class.getName());
		//$JUnit-BEGIN$
		suite.addTestSuite(SorMapDriverTest.class);
		//$JUnit-END$
		return suite;
	}
}
