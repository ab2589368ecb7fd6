/*
 * Checks that ListRegexInputSequenceProcessor accepts only the list field target004 with non-null
 * input, and that process adds one element per regex match to that list.
 */
package org.galnelia.nuda.tools.regex.processors;

import junit.framework.TestCase;

public class ListRegexInputSequenceProcessorTest extends TestCase {

    public void testAcceptsOnlyRegexBeanListFieldsAndAddsEveryMatch() throws Exception {
        ListRegexInputSequenceProcessor p = new ListRegexInputSequenceProcessor();
        Class<?> cls = TestRegexBean01.class;
        assertTrue(p.accept(cls.getField("target004"), "abc"));
        // Null input is refused even for the field type that is otherwise accepted.
        assertFalse(p.accept(cls.getField("target004"), null));
        assertFalse(p.accept(cls.getField("target001"), "abc"));
        assertFalse(p.accept(cls.getField("target002"), "abc"));
        assertFalse(p.accept(cls.getField("target003"), "abc"));

        TestRegexBean01 bean = new TestRegexBean01();
        p.process(cls.getField("target004"), bean, "a_b\nc_d");
        // DOTALL lets the second match span the line break; the trailing "d" has no underscore
        assertEquals(2, bean.target004.size());
        // Elements keep match order, so the first match fills index 0 and the second fills index
        // 1.
        assertEquals("a", bean.target004.get(0).target);
        assertEquals("b\nc", bean.target004.get(1).target);
    }
}
