package org.galnelia.nuda.mapper.parser;

import java.util.HashMap;
import java.util.Map;

import org.galnelia.nuda.mapper.SQLContainer;

import junit.framework.TestCase;

public class SQLParserImplTest extends TestCase {

	/**
	 * Builds the expected mark map by putting the i-th name under key i + 1; for example,
	 * map("name", "id") gives {1=name, 2=id}.
	 */
	private static Map<Integer, String> map(String... properties) {
		Map<Integer, String> map = new HashMap<Integer, String>();
		for (int i = 0; i < properties.length; i++) {
			map.put(i + 1, properties[i]);
		}
		return map;
	}

	private static void assertParsed(String type, String sql, String statement, Map<Integer, String> expected) {
		// The type string must be a QUERY_TYPE constant name, because valueOf builds the expected
		// value from it.
		SQLContainer c = new SQLParserImpl().parse("q", type, sql);
		assertEquals(QUERY_TYPE.valueOf(type), c.getQueryType());
		assertEquals("q", c.getQueryId());
		assertEquals(statement, c.getStatement());
		// Copying into a HashMap compares only the entries, with SQLContainer used here as a map
		// from integers to strings.
		assertEquals(expected, new HashMap<Integer, String>(c));
	}

	public void testPlaceholdersBecomeMarksMappedToProperties() {
		assertParsed("SELECT", "SELECT id FROM t WHERE id = 1 /* id */ AND name like 'a%' /* name */",
				"SELECT id FROM t WHERE id = ? AND name like ?", map("id", "name"));
		assertParsed("INSERT", "INSERT INTO t (id, name) VALUES ( 0 /* id */, '' /* name */ )",
				"INSERT INTO t (id, name) VALUES ( ?, ? )", map("id", "name"));
		assertParsed("UPDATE", "UPDATE t SET name = '' /* name */ WHERE id = 0 /* id */",
				"UPDATE t SET name = ? WHERE id = ?", map("name", "id"));
		assertParsed("DELETE", "DELETE FROM t WHERE id = 0 /* id */", "DELETE FROM t WHERE id = ?", map("id"));
	}

	public void testEachQuotedValueKeepsItsOwnMark() {
		assertParsed("INSERT", "INSERT INTO t (name, memo) VALUES ( 'a name' /* name */, 'a memo' /* memo */ )",
				"INSERT INTO t (name, memo) VALUES ( ?, ? )", map("name", "memo"));
		assertParsed("UPDATE", "UPDATE t SET name = 'a name' /* name */, memo = 'a memo' /* memo */ WHERE id = 0 /* id */",
				"UPDATE t SET name = ?, memo = ? WHERE id = ?", map("name", "memo", "id"));
		assertParsed("DELETE", "DELETE FROM t WHERE name = 'a name' /* name */ AND memo = 'a memo' /* memo */",
				"DELETE FROM t WHERE name = ? AND memo = ?", map("name", "memo"));
		// 'fixed' has no comment after it, so it stays in the SQL and gets no mark; numbering
		// therefore starts with name at 1.
		assertParsed("UPDATE", "UPDATE t SET memo = 'fixed', name = '' /* name */ WHERE id = 0 /* id */",
				"UPDATE t SET memo = 'fixed', name = ? WHERE id = ?", map("name", "id"));
	}

	public void testSelectMarksAQuotedValueWithASpaceAndAnUpperCaseLike() {
		assertParsed("SELECT", "SELECT id FROM t WHERE name = 'a name' /* name */",
				"SELECT id FROM t WHERE name = ?", map("name"));
		assertParsed("SELECT", "SELECT id FROM t WHERE name LIKE 'a%' /* name */", "SELECT id FROM t WHERE name LIKE ?",
				map("name"));
	}
}
