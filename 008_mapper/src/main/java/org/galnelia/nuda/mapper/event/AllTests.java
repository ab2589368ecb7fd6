/*
 * Collects every public test-prefixed method of SQLInterfaceEventProcessorTest into one named
 * JUnit 3 suite.
 */
package org.galnelia.nuda.mapper.event;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		final TestSuite suite = new TestSuite(AllTests.class.getName());
		//$JUnit-BEGIN$
		suite.addTestSuite(SQLInterfaceEventProcessorTest.class);
		//$JUnit-END$
		return suite;
	}

}
