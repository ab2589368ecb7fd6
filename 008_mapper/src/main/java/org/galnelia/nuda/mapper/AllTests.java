/*
 * Groups the QueryXMLReaderTest, DaoHelperTest and JDBCXMLInvocationHandlerTest cases into one
 * JUnit 3 suite named after this class, so a runner can execute all three together.
 */
package org.galnelia.nuda.mapper;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * AllTests.
 */
public class AllTests {
	
	/** 
	 * TestSuite().
	 * @return Test Suite
	 */
	public static Test suite() {
		final TestSuite suite = new TestSuite(AllTests.class.getName());
		suite.addTestSuite(QueryXMLReaderTest.class);
		suite.addTestSuite(DaoHelperTest.class);
		suite.addTestSuite(JDBCXMLInvocationHandlerTest.class);
		return suite;
	}
	
}
