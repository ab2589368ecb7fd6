/*
 * Builds a JUnit 3 suite named after this class that runs SQLInterfaceConnectionTest and then
 * SQLInterfacePreparedStatementTest.
 */
package org.galnelia.nuda.mapper.connection;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

    public static Test suite() {
        TestSuite suite = new TestSuite(AllTests.class.getName());
        //$JUnit-BEGIN$
        suite.addTestSuite(SQLInterfaceConnectionTest.class);
        suite.addTestSuite(SQLInterfacePreparedStatementTest.class);
        //$JUnit-END$
        return suite;
    }

}
