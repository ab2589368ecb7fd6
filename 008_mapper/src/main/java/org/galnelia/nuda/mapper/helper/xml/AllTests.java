/*
 * Builds a JUnit 3 suite, named after this class, that runs every test method of
 * SQLInterfaceCommandXMLTest.
 */
package org.galnelia.nuda.mapper.helper.xml;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite(AllTests.class.getName());
		//$JUnit-BEGIN$
		suite.addTestSuite(SQLInterfaceCommandXMLTest.class);
		//$JUnit-END$
		return suite;
	}

}
