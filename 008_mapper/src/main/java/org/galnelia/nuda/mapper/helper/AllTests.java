/*
 * Builds a JUnit 3 suite, named after this class, that runs every test method of
 * SQLInterfaceMapperHelperTest.
 */
package org.galnelia.nuda.mapper.helper;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite(AllTests.class.getName());
		// $JUnit-BEGIN$
		suite.addTestSuite(SQLInterfaceMapperHelperTest.class);
		// $JUnit-END$
		return suite;
	}

}
