/*
 * Carries the objects an insert wrote and the SQLInterfaceBean it ran, under event type insert.
 * compareTo looks only at type strings, so any two insert events compare equal and insert sorts
 * before update.
 */
package org.galnelia.nuda.mapper.event.implementation;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.SQLInterfaceBean;
import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;

/**
 * 挿入イベントです。挿入したオブジェクト(引数の順)と、実行したステートメントを持ちます。
 */
public class InsertEvent implements SQLInterfaceEvent {
	/**
	 * Empty by default; setInsertedObjects stores the caller's list itself, so later changes to
	 * that list show here.
	 */
	private List<Object> insertedObjects = new ArrayList<Object>();
	private SQLInterfaceBean interfaceBean;

	public List<Object> getInsertedObjects() {
		return insertedObjects;
	}

	public void setInsertedObjects(List<Object> insertedObjects) {
		this.insertedObjects = insertedObjects;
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
		return "insert";
	}
}
