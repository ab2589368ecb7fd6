/*
 * Dispatches SQL parsing to a static list of parsers that every instance shares. The first
 * construction asks PluginLoader to load SQLParser plugins, and concrete parsers add themselves
 * through addParser from their init methods. parse then hands the query to the first parser, in
 * list order, whose accept returns true.
 */
package org.galnelia.nuda.mapper.parser;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.mapper.SQLContainer;
import org.galnelia.nuda.mapper.SQLMapperException;
import org.galnelia.nuda.plugin.PluginLoader;

public class AutoSQLParser implements SQLParser {

	/*
	 * このマッパーライブラリに登録されたSQLParser群
	 */
	private static List<SQLParser> parsers = new ArrayList<SQLParser>();
	/**
	 * Set to RUNNING after the first load, so later constructions skip PluginLoader.
	 */
	private static RUN_STATE state = RUN_STATE.SLEEP;

	public AutoSQLParser() {
		if (state.equals(RUN_STATE.SLEEP)) {
			System.out.println("SQLParserPlugin");
			PluginLoader loader = new PluginLoader();
			loader.loadPlugin(SQLParser.class);
			state = RUN_STATE.RUNNING;
		}
	}

	@Override
	public boolean accept(final String queryType, final String sql) {
		// 判定結果に関わらず常にtrueを返す
		for (final SQLParser parser : parsers) {
			System.out.println(parser.getClass());
			if (parser.accept(queryType, sql)) {
				break;
			}
		}
		return true;
	}

	@Override
	public SQLContainer parse(final String queryId, final String queryType, final String sql) {
		for (final SQLParser parser : parsers) {
			System.out.println(parser.getClass());
			if (parser.accept(queryType, sql)) {
				return parser.parse(queryId, queryType, sql);
			}
		}
		// Reached when the list is empty or every parser rejects the input.
		throw new SQLMapperException("指定されたSQLを解析可能なパーサクラスが存在しませんでした");
	}

	public static void addParser(final SQLParser parser) {
		// Null is ignored; a parser added twice appears twice in the list.
		if (parser != null) {
			parsers.add(parser);
		}
	}

	public void init() {
	}

}
