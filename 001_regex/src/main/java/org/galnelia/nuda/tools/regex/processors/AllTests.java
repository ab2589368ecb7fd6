/*
 * Gathers the four processor test classes into one JUnit 3 suite named after this class's
 * qualified name, so a single run executes them together.
 */
package org.galnelia.nuda.tools.regex.processors;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {
    public static Test suite() {
        TestSuite suite = new TestSuite(AllTests.class.getName());
        // Add test classes
        suite.addTestSuite(ListRegexInputSequenceProcessorTest.class);
        suite.addTestSuite(ListStringInputSequenceProcessorTest.class);
        suite.addTestSuite(RegexInputSequenceProcessorTest.class);
        suite.addTestSuite(StringInputSequenceProcessorTest.class);
        return suite;
    }
}
