/*
 * Holds one SQLInterfaceBean together with an ordered list of data values added one at a time;
 * getData returns that same list, so changes made to it reach this object.
 */
package org.galnelia.nuda.mapper.helper;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.SQLInterfaceBean;

public class CommandDataPair {
	private SQLInterfaceBean sqlInterfaceBean;
	private List<Object> dataList = new ArrayList<Object>();

	public SQLInterfaceBean getSqlInterfaceBean() {
		return sqlInterfaceBean;
	}

	public void setSqlInterfaceBean(SQLInterfaceBean sqlInterfaceBean) {
		this.sqlInterfaceBean = sqlInterfaceBean;
	}

	public void addData(Object param) {
		dataList.add(param);
	}

	public List<Object> getData() {
		return dataList;
	}
}
