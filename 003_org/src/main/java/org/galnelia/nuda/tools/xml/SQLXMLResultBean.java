/*
 * Holds the state built while the SQLXMLScope handlers parse: the entry being filled, a buffer
 * that collects its text, and a map from each finished entry's id to that entry. On each statement
 * start the entry and buffer are replaced, and on its end the entry is stored.
 */
package org.galnelia.nuda.tools.xml;

import java.util.HashMap;
import java.util.Map;

public class SQLXMLResultBean {

	private SQLXMLBean currentContext = new SQLXMLBean();

	private Map<String,SQLXMLBean> map = new HashMap<String,SQLXMLBean>();

	private StringBuilder currentStatement = new StringBuilder();

	/**
	 * @return currentContext
	 */
	public SQLXMLBean getCurrentContext() {
		return currentContext;
	}

	/**
	 * @param currentContext 設定する currentContext
	 */
	public void setCurrentContext(SQLXMLBean currentContext) {
		this.currentContext = currentContext;
	}

	/**
	 * @return map
	 */
	public Map<String, SQLXMLBean> getMap() {
		return map;
	}

	/**
	 * @param map 設定する map
	 */
	public void setMap(Map<String, SQLXMLBean> map) {
		this.map = map;
	}

	public void put(String key, SQLXMLBean value){
		// A second entry with the same id replaces the first, and HashMap also accepts a null id.
		map.put(key,value);
	}

	/**
	 * @return currentStatement
	 */
	public StringBuilder getCurrentStatement() {
		return currentStatement;
	}

	/**
	 * @param currentStatement 設定する currentStatement
	 */
	public void setCurrentStatement(StringBuilder currentStatement) {
		this.currentStatement = currentStatement;
	}

}
