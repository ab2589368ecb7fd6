/*
 * Drives DefaultXMLReader with the SQLXMLScope.statements scope over in-memory XML. It checks that
 * statement elements end up in the result's id-keyed map and that unreadable input is refused.
 */
package org.galnelia.nuda.tools.xml;

import java.io.ByteArrayInputStream;
import java.util.Map;

import junit.framework.TestCase;

public class SQLXMLScopeTest extends TestCase {

	public void testStatementsLandInTheMapByIdWithTheirText() throws Exception {
		String xml = "<statements><statement id=\"a\" type=\"SELECT\">SELECT 1 &amp;\n 2</statement>"
				+ "<other/><statement id=\"b\" type=\"UPDATE\">UPDATE t</statement></statements>";
		// A result bean is placed in the context before reading, and the map is later taken from
		// reader.getResult().
		Context<SQLXMLResultBean> ctx = new Context<SQLXMLResultBean>();
		ctx.setValue(new SQLXMLResultBean());
		DefaultXMLReader<SQLXMLResultBean> reader = new DefaultXMLReader<SQLXMLResultBean>(SQLXMLScope.statements, ctx);

		// The &amp; entity and the newline in the text must come back as & and a real line break,
		// and the unknown other element is skipped.
		reader.read(new ByteArrayInputStream(xml.getBytes("UTF-8")));

		Map<String, SQLXMLBean> map = reader.getResult().getMap();
		assertEquals(2, map.size());
		assertEquals("SELECT", map.get("a").getType());
		assertEquals("SELECT 1 &\n 2", map.get("a").getStatement());
		assertEquals("UPDATE t", map.get("b").getStatement());
	}

	public void testMalformedXmlIsRefused() throws Exception {
		Context<SQLXMLResultBean> ctx = new Context<SQLXMLResultBean>();
		ctx.setValue(new SQLXMLResultBean());
		try {
			// An unclosed root element and a path with no file behind it must both surface as
			// IllegalArgumentException.
			new DefaultXMLReader<SQLXMLResultBean>(SQLXMLScope.statements, ctx).read(new ByteArrayInputStream("<statements>".getBytes("UTF-8")));
			fail();
		} catch (IllegalArgumentException e) {
			// expected
		}
		try {
			new DefaultXMLReader<SQLXMLResultBean>(SQLXMLScope.statements, ctx).read("no/such.xml");
			fail();
		} catch (IllegalArgumentException e) {
			// expected
		}
	}
}
