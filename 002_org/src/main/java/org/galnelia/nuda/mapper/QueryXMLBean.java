/*
 * Mutable holder for one statement of the query XML; the setters store values as given, and id and
 * type stay null until set.
 */
package org.galnelia.nuda.mapper;

/**
 * クエリXMLの1ステートメント(id、種別、SQL)を保持します。
 * SQLは読込中に追記されるため、空文字列から始まります。
 */
public class QueryXMLBean {
	private String id;
	private String type;
	private String sql = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
}
