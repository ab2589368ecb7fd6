/*
 * Accepts any input and returns null from parse. init adds it to AutoSQLParser's list, so if it
 * comes before other parsers there, AutoSQLParser.parse returns null.
 */
package org.galnelia.nuda.mapper.parser;

import org.galnelia.nuda.mapper.SQLContainer;

public class NOPSQLParser implements SQLParser {

	@Override
	public boolean accept(String queryType, String sql) {
		return true;
	}

	@Override
	public SQLContainer parse(String queryId, String queryType, String sql) {
		return null;
	}

	public void init() {
		AutoSQLParser.addParser(this);
	}

}
