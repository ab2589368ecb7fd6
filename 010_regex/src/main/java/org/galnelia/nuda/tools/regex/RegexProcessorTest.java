/*
 * Tests RegexProcessor, which fills annotated beans from text. process returns one bean per input
 * line that matches, and processBySingle returns one bean even when nothing matches. Nested bean
 * fields, whether single or in a list, are filled from the host part. Each test uses its own
 * processor.
 */
package org.galnelia.nuda.tools.regex;

import java.util.List;

import junit.framework.TestCase;

public class RegexProcessorTest extends TestCase {

	/**
	 * Its host is a name without dots, so the nested host beans find nothing in it.
	 */
	private static final String LOCAL = "jdbc:mysql://localhost:3306/testdb";

	/**
	 * Its host is four dot-separated numbers, which the nested host beans split into segments.
	 */
	private static final String IP = "jdbc:mysql://192.168.0.10:3306/testdb";

	public void testProcessMapsOneBeanPerLine() {
		List<ConStrRegexBean> beans = new RegexProcessor().process(LOCAL + "\njdbc:oracle://db.example.com:1521/orcl",
				ConStrRegexBean.class);
		assertEquals(2, beans.size());
		assertEquals("ConStrRegexBean [coreName=jdbc, subProtocol=mysql, host=localhost, port=3306, schemeName=testdb]",
				beans.get(0).toString());
		// The second line maps to the second bean, so results keep the input order.
		assertEquals("db.example.com", beans.get(1).host);
		assertEquals("orcl", beans.get(1).schemeName);
	}

	public void testNoMatchOrNoRegex() {
		RegexProcessor rp = new RegexProcessor();
		String noMatch = "jdbc:oracle:thin:@localhost:1521/orcl";
		// A string the pattern does not match gives an empty list, not null.
		assertTrue(rp.process(noMatch, ConStrRegexBean.class).isEmpty());
		// a class without @Regex
		assertTrue(rp.process(LOCAL, String.class).isEmpty());
		// processBySingle still returns a bean on no match, with fields left at their defaults, so
		// coreName is null.
		ConStrRegexBean single = rp.processBySingle(noMatch, ConStrRegexBean.class);
		assertNotNull(single);
		assertNull(single.coreName);
	}

	public void testNestedRegexBeans() {
		RegexProcessor rp = new RegexProcessor();
		ConStrRegexBean03 nested = rp.processBySingle(IP, ConStrRegexBean03.class);
		assertEquals("HostRegexBean [segment01=192, segment02=168, segment03=0, segment04=10]", nested.host.toString());
		assertEquals("3306", nested.port);
		// localhost has no dots: the nested bean is a default instance
		assertNull(rp.processBySingle(LOCAL, ConStrRegexBean03.class).host.segment01);

		// A list-typed nested field gets one HostRegexBean for the single host in the string.
		List<HostRegexBean> hosts = rp.processBySingle(IP, ConStrRegexBean02.class).host;
		assertEquals(1, hosts.size());
		assertEquals("168", hosts.get(0).segment02);

		// hostStr receives the whole host text while host and host2 each parse it into segments,
		// so both report the third segment as 0.
		ConStrRegexBean04 shared = rp.processBySingle(IP, ConStrRegexBean04.class);
		assertEquals("192.168.0.10", shared.hostStr);
		assertEquals("0", shared.host.segment03);
		assertEquals("0", shared.host2.segment03);
	}
}
