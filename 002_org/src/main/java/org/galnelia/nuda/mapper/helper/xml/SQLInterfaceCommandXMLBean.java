/*
 * Holds the type and implementation attributes of one command element; both start empty but become
 * null when the attribute is absent.
 */
package org.galnelia.nuda.mapper.helper.xml;

public class SQLInterfaceCommandXMLBean {

	public String type = "";

	public String implementation = "";

	@Override
	public String toString() {
		return "SQLInterfaceCommandXMLBean [type=" + type + ", implementation=" + implementation + "]";
	}

}
