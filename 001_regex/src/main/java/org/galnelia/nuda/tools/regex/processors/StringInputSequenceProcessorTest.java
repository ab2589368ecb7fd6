/*
 * Checks that StringInputSequenceProcessor accepts only the plain string field target001 with
 * non-null input, and that process assigns the input to it unchanged.
 */
package org.galnelia.nuda.tools.regex.processors;

import junit.framework.TestCase;

public class StringInputSequenceProcessorTest extends TestCase {

    public void testAcceptsOnlyStringFieldsAndSetsThem() throws Exception {
        StringInputSequenceProcessor p = new StringInputSequenceProcessor();
        Class<?> cls = TestRegexBean01.class;
        assertTrue(p.accept(cls.getField("target001"), "abc"));
        // Null input is refused even though the field type fits.
        assertFalse(p.accept(cls.getField("target001"), null));
        assertFalse(p.accept(cls.getField("target002"), "abc"));
        assertFalse(p.accept(cls.getField("target003"), "abc"));
        assertFalse(p.accept(cls.getField("target004"), "abc"));

        TestRegexBean01 bean = new TestRegexBean01();
        p.process(cls.getField("target001"), bean, "abc");
        assertEquals("abc", bean.target001);
    }
}
