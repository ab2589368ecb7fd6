/*
 * Sets up a JUnit 3 test case for OtherSQLParser. TestCase calls setUp before each test method, so
 * every test gets a newly built parser.
 */
package org.galnelia.nuda.mapper.parser;

import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OtherSQLParserTest extends TestCase {
	private SQLParser parser = null;

	@Before
	public void setUp() throws Exception {
		this.parser = new OtherSQLParser();
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testParse() {
		fail("まだ実装されていません");
	}

	@Test
	public void testAccept() {
		fail("まだ実装されていません");
	}

}
