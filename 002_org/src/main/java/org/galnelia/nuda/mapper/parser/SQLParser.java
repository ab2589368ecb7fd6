/*
 * Contract shared by the parsers here: accept says whether a query type and SQL text can be
 * handled, and parse builds the SQLContainer. AutoSQLParser passes this interface to
 * PluginLoader.loadPlugin.
 */
package org.galnelia.nuda.mapper.parser;

import org.galnelia.nuda.mapper.SQLContainer;
import org.galnelia.nuda.plugin.Plugable;

public interface SQLParser extends Plugable{

	  /*
	   * 与えられたSQLステートメントを解析し、プレースホルダを含むステートメントと、渡された値のマッピング情報を持つSQLContainerを作成します。
	   */
	  public SQLContainer parse(final String queryId, final String queryType, final String sql);

	  /*
	   * 与えられたSQLステートメントが対象となっているSQLParserで解析可能か判定します。
	   */
	  public boolean accept(final String queryType, final String sql);

}
