/*
 * Groups the two cache test classes into one JUnit 3 suite named after this class.
 */
package org.galnelia.nuda.tools.regex.reflection.cache;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

    public static Test suite() {
        TestSuite suite = new TestSuite(AllTests.class.getName());
        suite.addTestSuite(RegexCacheTest.class);
        suite.addTestSuite(TargetFieldCacheTest.class);
        return suite;
    }
}
