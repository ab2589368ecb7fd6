/*
 * Holds the command beans that the command scope appends, one for each command element it starts,
 * in the order the parser reports them.
 */
package org.galnelia.nuda.mapper.helper.xml;

import java.util.ArrayList;
import java.util.List;

public class SQLInterfaceCommandResultBean {
	public List<SQLInterfaceCommandXMLBean> beans = new ArrayList<SQLInterfaceCommandXMLBean>();

	@Override
	public String toString() {
		return "SQLInterfaceCommandResultBean [beans=" + beans + "]";
	}
}
