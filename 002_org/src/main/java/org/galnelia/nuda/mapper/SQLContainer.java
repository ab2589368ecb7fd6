/*
 * Interface for an Integer-keyed map of strings that also exposes the statement text, its query
 * type and its query id.
 */
package org.galnelia.nuda.mapper;

import java.util.Map;

import org.galnelia.nuda.mapper.parser.QUERY_TYPE;

/**
 * SQL文を保持するためのコンテナ.
 */
public interface SQLContainer extends Map<Integer, String>
{
	/**
	 * クエリ文を取得.
	 * @return クエリ文
	 */
	public String getStatement();

	public QUERY_TYPE getQueryType();

	public String getQueryId();
}
