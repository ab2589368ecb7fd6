/*
 * Checks that RegexInputSequenceProcessor accepts only field target002 with non-null input, and
 * that process sets target002 to a bean whose target comes from matching the input.
 */
package org.galnelia.nuda.tools.regex.processors;

import junit.framework.TestCase;

public class RegexInputSequenceProcessorTest extends TestCase {

    public void testAcceptsOnlyRegexBeanFieldsAndFillsThem() throws Exception {
        RegexInputSequenceProcessor p = new RegexInputSequenceProcessor();
        Class<?> cls = TestRegexBean01.class;
        assertTrue(p.accept(cls.getField("target002"), "abc"));
        // Null input is refused even for the field type that is otherwise accepted.
        assertFalse(p.accept(cls.getField("target002"), null));
        assertFalse(p.accept(cls.getField("target001"), "abc"));
        assertFalse(p.accept(cls.getField("target003"), "abc"));
        assertFalse(p.accept(cls.getField("target004"), "abc"));

        TestRegexBean01 bean = new TestRegexBean01();
        p.process(cls.getField("target002"), bean, "hello\nworld");
        // the greedy group stops at the line break
        assertEquals("hello", bean.target002.target);
    }
}
