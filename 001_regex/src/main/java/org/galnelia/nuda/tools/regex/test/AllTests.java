/*
 * Top-level JUnit 3 suite nesting the suites of the regex, processors and reflection-cache
 * packages, so one run covers all three.
 */
package org.galnelia.nuda.tools.regex.test;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

    public static Test suite() {
        TestSuite suite = new TestSuite(AllTests.class.getName());
        suite.addTest(org.galnelia.nuda.tools.regex.AllTests.suite());
        suite.addTest(org.galnelia.nuda.tools.regex.processors.AllTests.suite());
        suite.addTest(org.galnelia.nuda.tools.regex.reflection.cache.AllTests.suite());
        return suite;
    }
}
