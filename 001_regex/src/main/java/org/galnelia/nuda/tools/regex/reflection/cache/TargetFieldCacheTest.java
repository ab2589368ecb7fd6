/*
 * Checks that TargetFieldCache groups a bean's fields by capture group index, lets several fields
 * share one index, and returns an empty map for a null class.
 */
package org.galnelia.nuda.tools.regex.reflection.cache;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

import org.galnelia.nuda.tools.regex.ConStrRegexBean04;

public class TargetFieldCacheTest extends TestCase {

    public void testFieldsAreGroupedByGroupIndex() {
        Map<Integer, List<Field>> map = TargetFieldCache.getInstance().getTargetFieldList(ConStrRegexBean04.class);
        assertEquals(5, map.size());
        Set<String> names = new HashSet<String>();
        // The names go into a set because the order of fields within one group is not asserted.
        for (Field f : map.get(3)) {
            names.add(f.getName());
        }
        assertEquals(3, map.get(3).size());
        assertTrue(names.contains("host") && names.contains("hostStr") && names.contains("host2"));
        assertEquals("coreName", map.get(1).get(0).getName());
        assertTrue(TargetFieldCache.getInstance().getTargetFieldList(null).isEmpty());
    }
}
