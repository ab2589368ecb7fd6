/*
 * Exercises DeleteSQLParser directly, with a new instance for each test. parse must rewrite a
 * DELETE into a prepared statement with numbered property names and keep the query id and type.
 * accept must filter on both the type string and the statement text.
 */
package org.galnelia.nuda.mapper.parser;

import junit.framework.TestCase;

import org.galnelia.nuda.mapper.SQLContainer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DeleteSQLParserTest extends TestCase {
	private SQLParser parser = null;

	@Before
	public void setUp() throws Exception {
		this.parser = new DeleteSQLParser();
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * リテラルと直後のコメントがプレースホルダになり、コメントのプロパティ名が1から順に対応付けられること。
	 */
	@Test
	public void testParse() {
		SQLContainer c = this.parser.parse("delete", "DELETE", "DELETE FROM test_scheme WHERE id = 0 /* id */");
		assertEquals("DELETE FROM test_scheme WHERE id = ?", c.getStatement());
		assertEquals("delete", c.getQueryId());
		assertEquals(QUERY_TYPE.DELETE, c.getQueryType());
		assertEquals(1, c.size());
		assertEquals("id", c.get(1));
		// 受け付けない文は解析せずnullを返す
		assertNull(this.parser.parse("delete", "DELETE", "SELECT id FROM test_scheme"));
	}

	/**
	 * 種別はDELETE(大文字)だけを、文はdeleteで始まるもの(大文字小文字は問わない)だけを受け付けること。
	 */
	@Test
	public void testAccept() {
		assertTrue(this.parser.accept("DELETE", "delete from test_scheme"));
		// The text is a DELETE, but the lower-case type alone is enough to refuse it.
		assertFalse(this.parser.accept("delete", "DELETE FROM test_scheme"));
		assertFalse(this.parser.accept("DELETE", "UPDATE test_scheme SET name = 'a'"));
		// A null type gives false rather than an exception.
		assertFalse(this.parser.accept(null, "DELETE FROM test_scheme"));
		// An empty statement is refused even when the type is right.
		assertFalse(this.parser.accept("DELETE", ""));
	}

}
