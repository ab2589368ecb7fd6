/*
 * Never accepts input and returns null from parse, yet init still adds it to AutoSQLParser's list,
 * where AutoSQLParser.parse always passes over it.
 */
package org.galnelia.nuda.mapper.parser;

import org.galnelia.nuda.mapper.SQLContainer;

public class CreateSQLParser implements SQLParser {

	@Override
	public SQLContainer parse(String queryId, String queryType, String sql) {
		return null;
	}

	@Override
	public boolean accept(String queryType, String sql) {
		return false;
	}

	public void init() {
		AutoSQLParser.addParser(this);
	}

}
