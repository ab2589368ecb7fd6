/*
 * Delegates each parse call to a fresh AutoSQLParser from SQLParserFactory. Its own accept always
 * returns false and its init is empty, so it never joins the parser list.
 */
package org.galnelia.nuda.mapper.parser;

import org.galnelia.nuda.mapper.SQLContainer;

public class SQLParserImpl implements SQLParser {

	@Override
	public  SQLContainer parse(final String queryId, final String queryType, final String sql) {

		/*
		 * 登録済みのパーサから解析可能なクエリ処理実装クラスを動的に選択する。
		 */
		final SQLParserFactory factory = new SQLParserFactory();
		final SQLParser parser = factory.create(queryType);

		return parser.parse(queryId, queryType, sql);
	}

	@Override
	public boolean accept(String queryType, String sql) {
		return false;
	}

	public void init() {
	}

}
