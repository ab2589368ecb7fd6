/*
 * Pairs a statement's id, type and text, fixed at construction, with inherited HashMap entries
 * from placeholder position to property name. Callers fill these entries with put, for example
 * put(1, "id") for the first ?.
 */
package org.galnelia.nuda.mapper;

import java.util.HashMap;

import org.galnelia.nuda.mapper.parser.QUERY_TYPE;

/**
 * SQL文と、プレースホルダの位置(1から)からプロパティ名へのマッピングを保持するコンテナです。
 */
public class SQLContainerImpl extends HashMap<Integer, String> implements SQLContainer {

	/**
	 * Needed because HashMap is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private final String queryId;
	private final QUERY_TYPE queryType;
	private final String statement;

	/**
	 * @param queryId クエリID
	 * @param queryType クエリ種別
	 * @param statement プレースホルダを含むクエリ文
	 */
	public SQLContainerImpl(String queryId, QUERY_TYPE queryType, String statement) {
		this.queryId = queryId;
		this.queryType = queryType;
		this.statement = statement;
	}

	@Override
	public String getStatement() {
		return statement;
	}

	@Override
	public QUERY_TYPE getQueryType() {
		return queryType;
	}

	@Override
	public String getQueryId() {
		return queryId;
	}
}
