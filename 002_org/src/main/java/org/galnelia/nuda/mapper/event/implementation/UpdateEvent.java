/*
 * Carries the objects an update wrote and the SQLInterfaceBean it ran, under event type update.
 * compareTo compares type strings only, so update sorts after both delete and insert.
 */
package org.galnelia.nuda.mapper.event.implementation;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.SQLInterfaceBean;
import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;

/**
 * 更新イベントです。更新したオブジェクト(引数の順)と、実行したステートメントを持ちます。
 */
public class UpdateEvent implements SQLInterfaceEvent {
	/**
	 * Starts as an empty list; a setter may replace it, with null included.
	 */
	private List<Object> updatedObjects = new ArrayList<Object>();
	private SQLInterfaceBean interfaceBean;

	public List<Object> getUpdatedObjects() {
		return updatedObjects;
	}

	public void setUpdatedObjects(List<Object> updatedObjects) {
		this.updatedObjects = updatedObjects;
	}

	public SQLInterfaceBean getInterfaceBean() {
		return interfaceBean;
	}

	public void setInterfaceBean(SQLInterfaceBean interfaceBean) {
		this.interfaceBean = interfaceBean;
	}

	@Override
	public int compareTo(SQLInterfaceEvent o) {
		return eventType().compareTo(o.eventType());
	}

	@Override
	public String eventType() {
		return "update";
	}
}
