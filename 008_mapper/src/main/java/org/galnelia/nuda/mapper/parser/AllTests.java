/*
 * Gathers nine parser test classes into one JUnit 3 suite named after this class. The suite runs
 * them in the order they are added, and each test method runs on a fresh instance of its class.
 */
package org.galnelia.nuda.mapper.parser;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite(AllTests.class.getName());
		// $JUnit-BEGIN$
		suite.addTestSuite(AutoSQLParserTest.class);
		suite.addTestSuite(CreateSQLParserTest.class);
		suite.addTestSuite(DeleteSQLParserTest.class);
		suite.addTestSuite(InsertSQLParserTest.class);
		suite.addTestSuite(NOPSQLParserTest.class);
		suite.addTestSuite(OtherSQLParserTest.class);
		suite.addTestSuite(SelectSQLParserTest.class);
		suite.addTestSuite(UpdateSQLParserTest.class);
		suite.addTestSuite(QUERY_TYPETest.class);
		// $JUnit-END$
		return suite;
	}

}
