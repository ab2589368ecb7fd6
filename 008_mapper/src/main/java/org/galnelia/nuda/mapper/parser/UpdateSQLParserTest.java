/*
 * Drives UpdateSQLParser on its own. parse must turn a string literal and a number, each followed
 * by a property comment, into two placeholders, and must leave a statement without such literals
 * unchanged. accept must match the type exactly and judge the text by its leading keyword.
 */
package org.galnelia.nuda.mapper.parser;

import junit.framework.TestCase;

import org.galnelia.nuda.mapper.SQLContainer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UpdateSQLParserTest extends TestCase {
	private SQLParser parser = null;

	@Before
	public void setUp() throws Exception {
		this.parser = new UpdateSQLParser();
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * 数値と文字列のリテラルがそれぞれプレースホルダになり、文中に現れた順にプロパティ名が対応付けられること。
	 */
	@Test
	public void testParse() {
		SQLContainer c = this.parser.parse("update", "UPDATE", "UPDATE test_scheme SET name = 'a' /* name */ WHERE id = 1 /* id */");
		assertEquals("UPDATE test_scheme SET name = ? WHERE id = ?", c.getStatement());
		assertEquals(QUERY_TYPE.UPDATE, c.getQueryType());
		assertEquals(2, c.size());
		assertEquals("name", c.get(1));
		assertEquals("id", c.get(2));
		// プレースホルダのない文はそのまま残る
		assertEquals("UPDATE test_scheme SET name = NULL", this.parser.parse("update", "UPDATE", "UPDATE test_scheme SET name = NULL").getStatement());
	}

	/**
	 * 種別はUPDATE(大文字)だけを、文はupdateで始まるものだけを受け付けること。
	 */
	@Test
	public void testAccept() {
		assertTrue(this.parser.accept("UPDATE", "update test_scheme set name = 'a'"));
		assertFalse(this.parser.accept("update", "UPDATE test_scheme SET name = 'a'"));
		assertFalse(this.parser.accept("UPDATE", "DELETE FROM test_scheme"));
		// A null statement gives false rather than an exception.
		assertFalse(this.parser.accept("UPDATE", null));
	}

}
