/*
 * Tests StringUtil's formatting, indentation, CSV splitting and resource loading by their outputs,
 * including how each handles null and leftover placeholders.
 */
package org.galnelia.nuda.tools.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class StringUtilTest extends TestCase {

	public void testFormatFillsPlaceholdersInOrder() {
		// Each argument fills the next {} from left to right. Surplus {} stay as they are, and a
		// null argument keeps its place but leaves its {} unfilled.
		assertEquals("a1b{}", StringUtil.format("a{}b{}", 1));
		assertEquals("a{}b2", StringUtil.format("a{}b{}", null, 2));
		assertNull(StringUtil.format(null, 1));
	}

	public void testFormatKeepsRegexSyntaxOfValues() {
		// $ and backslash in a value are copied literally, not read as replacement-group syntax.
		assertEquals("a$1\\xb", StringUtil.format("a{}b", "$1\\x"));
	}

	public void testFormatWithMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", "$v");
		// Named placeholders are filled from the map, while an unknown name and the bare {} are
		// left as they are.
		assertEquals("$v {unknown} {}", StringUtil.format("{name} {unknown} {}", map));
		assertEquals("", StringUtil.format(null, map));
	}

	public void testFormatLeavesPlaceholdersInsideValues() {
		// The empty map's own text {} is not refilled by 5, so inserted values are not scanned
		// again.
		assertEquals("map={} n=5", StringUtil.format("map={} n={}", new HashMap<String, Object>(), 5));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("a", "{b}");
		map.put("b", "B");
		// The {b} inserted for {a} is not expanded a second time.
		assertEquals("{b} B", StringUtil.format("{a} {b}", map));
	}

	public void testIndentAndDeIndent() {
		// The common leading tabs, two here, are removed, so the second line keeps one tab.
		assertEquals("A\n\tB", StringUtil.deIndent("\t\tA\n\t\t\tB"));
		assertEquals("A", StringUtil.deIndent("A"));
		assertEquals("\t\ta\n\t\tb", StringUtil.indent("a\nb", 2));
		// Lines are numbered from the given start, with three digits followed by " :" and a tab.
		assertEquals("001 :\tx\n002 :\ty", StringUtil.indentWithNum("x\ny", 1));
	}

	public void testSplitCSVRow() {
		// The quoted field keeps its comma, while 1.5 is also split at the dot into 1 and 5.
		assertEquals(Arrays.asList("abc", "x,y", "12", "1", "5"), StringUtil.splitCSVRow("abc,\"x,y\",12,1.5"));
		// The empty field between the two commas is dropped.
		assertEquals(Arrays.asList("a", "b"), StringUtil.splitCSVRow("a,,b"));
	}

	public void testLoadString() throws Exception {
		String text = StringUtil.loadString("org/galnelia/nuda/tools/util/binary/Binary.properties");
		assertTrue(text.startsWith("err_message01=binary array is null\nerr_message02="));
		assertTrue(text.endsWith("\n"));
		// A missing resource and a null path both give an empty string instead of an exception.
		assertEquals("", StringUtil.loadString("no/such/resource.txt"));
		assertEquals("", StringUtil.loadString(null));
	}
}
