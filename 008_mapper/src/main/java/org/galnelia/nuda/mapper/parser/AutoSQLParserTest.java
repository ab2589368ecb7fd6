/*
 * Checks that AutoSQLParser picks a suitable registered parser for both an INSERT and a SELECT. In
 * each result, a literal followed by a comment becomes a question mark, and the comment's property
 * name is stored under that placeholder's 1-based position.
 */
package org.galnelia.nuda.mapper.parser;

import junit.framework.TestCase;

import org.galnelia.nuda.mapper.SQLContainer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AutoSQLParserTest extends TestCase {
	private SQLParser parser = null;

	@Before
	public void setUp() throws Exception {
		// 初回の生成でMETA-INF/servicesに登録されたパーサがロードされる
		this.parser = new AutoSQLParser();
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * 登録されたパーサのうち、種別と文を受け付けるものが解析すること。
	 */
	@Test
	public void testParse() {
		SQLContainer insert = this.parser.parse("insert", "INSERT", "INSERT INTO test_scheme (id, name) VALUES ( 0 /* id */, '' /* name */ )");
		assertEquals("INSERT INTO test_scheme (id, name) VALUES ( ?, ? )", insert.getStatement());
		assertEquals(QUERY_TYPE.INSERT, insert.getQueryType());
		assertEquals("id", insert.get(1));
		assertEquals("name", insert.get(2));
		SQLContainer select = this.parser.parse("selectBy", "SELECT", "SELECT id, name FROM test_scheme WHERE id = 1 /* id */");
		assertEquals("SELECT id, name FROM test_scheme WHERE id = ?", select.getStatement());
		// The query type follows the SELECT text even though the query id is selectBy.
		assertEquals(QUERY_TYPE.SELECT, select.getQueryType());
		assertEquals("id", select.get(1));
	}

}
