/*
 * Fronts a static resolver list shared by every instance. accept is true if any registered
 * resolver accepts, and editSql hands the SQL to the first one that accepts. The first
 * construction runs the plugin loader for SQLEditorResolver and sets the state to RUNNING, so
 * later constructions skip loading.
 */
package org.galnelia.nuda.mapper.sql.editor;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.plugin.PluginLoader;

/**
 * 登録されたSQLエディタリゾルバのうち、最初に受理したもので SQL を編集します。
 * リゾルバは最初の生成時にプラグインとしてロードされ、登録順に試されます。
 */
public class AutoSQLEditorResolver implements SQLEditorResolver
{
	private static List<SQLEditorResolver> resolvers = new ArrayList<SQLEditorResolver>();
	private static RUN_STATE state = RUN_STATE.SLEEP;

	public AutoSQLEditorResolver()
	{
		if (state.equals(RUN_STATE.SLEEP))
		{
			PluginLoader loader = new PluginLoader();
			loader.loadPlugin(SQLEditorResolver.class);
			state = RUN_STATE.RUNNING;
		}
	}

	@Override
	public boolean accept(Object[] args, String sql)
	{
		for (SQLEditorResolver resolver : resolvers)
		{
			if (resolver.accept(args, sql))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 受理するリゾルバがなければ SQL をそのまま返します。
	 */
	@Override
	public String editSql(Object[] args, String sql)
	{
		for (SQLEditorResolver resolver : resolvers)
		{
			if (resolver.accept(args, sql))
			{
				// Registration order decides the result: once one resolver accepts, later ones are
				// not asked.
				return resolver.editSql(args, sql);
			}
		}
		return sql;
	}

	/**
	 * nullは無視します。
	 */
	public static void addResolver(SQLEditorResolver resolver)
	{
		if (resolver != null)
		{
			resolvers.add(resolver);
		}
	}

	public void init()
	{
	}
}
