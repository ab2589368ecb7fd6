/*
 * Replaces the condition marker in SQL text with the rendered QueryCondition found in the second
 * call argument. accept and editSql make the same checks, so editSql leaves the SQL unchanged
 * whenever accept is false, except that a null or empty SQL comes back as "". init registers the
 * resolver with AutoSQLEditorResolver.
 */
package org.galnelia.nuda.mapper.sql.editor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.galnelia.nuda.mapper.QueryCondition;

public class ConditionedSQLEditorResolver implements SQLEditorResolver
{
	private static final String conditionPatternStr = "#@condition#";
	private static final Pattern conditionPattern =Pattern.compile(conditionPatternStr);
	
	@Override
	public boolean accept(Object[] args, String sql)
	{
		if (sql == null || sql.isEmpty())
		{
			return false;
		}
		
		if (args == null || args.length < 2)
		{
			return false;
		}
		
		if (!(args[1] instanceof QueryCondition))
		{
			return false;
		}
		
		Matcher matcher=conditionPattern.matcher(sql);
		
		if (matcher.find())
			return true;
		else
			return false;
	}

	@Override
	public String editSql(Object[] args, String sql)
	{
		if (sql == null || sql.isEmpty())
		{
			return "";
		}
		
		if (args == null || args.length < 2)
		{
			return sql;
		}
		
		Object secondArg = args[1];
		
		if (!(args[1] instanceof QueryCondition))
		{
			return sql;
		}

		Matcher matcher=conditionPattern.matcher(sql);
		
		if (matcher.find())
		{
			QueryCondition condition = (QueryCondition)secondArg;
			
			String conditionStr = condition.renderCondition();
			
			// String.replace swaps every occurrence literally, so the compiled pattern is used
			// only to detect the marker.
			return sql.replace(conditionPatternStr, conditionStr);
		}
		else
			return sql;
	}

	public void init()
	{
		AutoSQLEditorResolver.addResolver(this);
	}

}
