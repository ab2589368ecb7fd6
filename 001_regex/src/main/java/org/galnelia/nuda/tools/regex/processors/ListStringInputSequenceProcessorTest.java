/*
 * Checks that ListStringInputSequenceProcessor accepts only the string list field target003 with
 * non-null input, and that each process call appends one string.
 */
package org.galnelia.nuda.tools.regex.processors;

import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

public class ListStringInputSequenceProcessorTest extends TestCase {

    public void testAcceptsOnlyStringListFieldsAndAppends() throws Exception {
        ListStringInputSequenceProcessor p = new ListStringInputSequenceProcessor();
        Class<?> cls = TestRegexBean01.class;
        assertTrue(p.accept(cls.getField("target003"), "abc"));
        // Null input is refused even for the field type that is otherwise accepted.
        assertFalse(p.accept(cls.getField("target003"), null));
        assertFalse(p.accept(cls.getField("target001"), "abc"));
        assertFalse(p.accept(cls.getField("target002"), "abc"));
        assertFalse(p.accept(cls.getField("target004"), "abc"));

        TestRegexBean01 bean = new TestRegexBean01();
        List<String> list = bean.target003;
        p.process(cls.getField("target003"), bean, "abc");
        p.process(cls.getField("target003"), bean, "def");
        // assertSame shows that process appends to the list the bean already holds rather than
        // assigning a new list, and the order follows the calls.
        assertSame(list, bean.target003);
        assertEquals(Arrays.asList("abc", "def"), bean.target003);
    }
}
