/*
 * Pins down NOPSQLParser as a catch-all that accepts any input yet never produces a parsed
 * container.
 */
package org.galnelia.nuda.mapper.parser;

import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NOPSQLParserTest extends TestCase {
	private SQLParser parser = null;

	@Before
	public void setUp() throws Exception {
		this.parser = new NOPSQLParser();
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * どの文も受け付け、解析結果は常にnullであること。
	 */
	@Test
	public void testParse() {
		assertTrue(this.parser.accept("OTHER", "CHECK TABLE test_scheme"));
		// Null type and null text must be accepted without throwing.
		assertTrue(this.parser.accept(null, null));
		// The query id other02 and type OTHER make no difference; the result is still null.
		assertNull(this.parser.parse("other02", "OTHER", "CHECK TABLE test_scheme"));
	}

}
