/*
 * Carries the objects a delete wrote and the SQLInterfaceBean it ran, under event type delete.
 * compareTo orders events by the type string alone, so two delete events compare equal and delete
 * sorts before insert.
 */
package org.galnelia.nuda.mapper.event.implementation;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.SQLInterfaceBean;
import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;

/**
 * 削除イベントです。削除したオブジェクト(引数の順)と、実行したステートメントを持ちます。
 */
public class DeleteEvent implements SQLInterfaceEvent {
	/**
	 * Starts empty, so the getter returns a list until a setter replaces it.
	 */
	private List<Object> deletedObjects = new ArrayList<Object>();
	private SQLInterfaceBean interfaceBean;

	public List<Object> getDeletedObjects() {
		return deletedObjects;
	}

	public void setDeletedObjects(List<Object> deletedObjects) {
		this.deletedObjects = deletedObjects;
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
		return "delete";
	}
}
