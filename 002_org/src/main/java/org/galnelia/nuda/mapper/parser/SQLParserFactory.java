/*
 * Ignores queryType and returns a new AutoSQLParser on each call.
 */
package org.galnelia.nuda.mapper.parser;

public class SQLParserFactory {

	public SQLParser create(String queryType) {

		return new AutoSQLParser();
	}

}
