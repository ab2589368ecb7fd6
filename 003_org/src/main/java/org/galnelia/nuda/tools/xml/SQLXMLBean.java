/*
 * Plain holder for one statement element of a statements XML, with its id, query type and SQL
 * text; SQLXMLScopeTest reads these back from the id-keyed map.
 */
package org.galnelia.nuda.tools.xml;

/**
 * statements XMLの statement 要素(id、type、SQL文)です。
 */
public class SQLXMLBean {

	private String id;

	private String type;

	/**
	 * Holds the element's text with entities resolved and line breaks kept.
	 */
	private String statement;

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

	public String getStatement() {
		return statement;
	}

	public void setStatement(String statement) {
		this.statement = statement;
	}
}
