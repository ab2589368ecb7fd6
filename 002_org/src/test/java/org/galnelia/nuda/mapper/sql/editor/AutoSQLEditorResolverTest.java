/*
 * Checks that AutoSQLEditorResolver replaces the #@condition# marker with the condition's rendered
 * text.
 */
package org.galnelia.nuda.mapper.sql.editor;

import org.galnelia.nuda.mapper.QueryCondition;

import junit.framework.TestCase;

public class AutoSQLEditorResolverTest extends TestCase {

	public void testConditionReplacesTheMarkerOnlyWhenPassedSecond() {
		QueryCondition condition = new QueryCondition() {
			@Override
			public String renderCondition() {
				return "name IS NOT NULL";
			}
		};
		String sql = "SELECT id FROM t WHERE #@condition# ORDER BY id";
		AutoSQLEditorResolver resolver = new AutoSQLEditorResolver();

		// Only the condition passed as the second argument is rendered; passed first, or given as
		// a plain string, it leaves the SQL unchanged.
		assertEquals("SELECT id FROM t WHERE name IS NOT NULL ORDER BY id", resolver.editSql(new Object[] { null, condition }, sql));
		assertEquals(sql, resolver.editSql(new Object[] { condition }, sql));
		assertEquals(sql, resolver.editSql(new Object[] { null, "name IS NOT NULL" }, sql));
	}
}
