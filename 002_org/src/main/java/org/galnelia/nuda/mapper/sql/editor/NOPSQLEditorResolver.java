/*
 * Accepts every call and returns the SQL unchanged; init registers it with AutoSQLEditorResolver
 * as ConditionedSQLEditorResolver does.
 */
package org.galnelia.nuda.mapper.sql.editor;

public class NOPSQLEditorResolver implements SQLEditorResolver
{
	@Override
	public boolean accept(Object[] args, String sql)
	{
		return true;
	}

	@Override
	public String editSql(Object[] args, String sql)
	{
		return sql;
	}

	public void init()
	{
		AutoSQLEditorResolver.addResolver(this);
	}

}
