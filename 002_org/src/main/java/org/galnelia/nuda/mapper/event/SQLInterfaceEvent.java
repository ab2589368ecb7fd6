package org.galnelia.nuda.mapper.event;

/**
 * SQLインタフェースが発行するイベントです。
 */
public interface SQLInterfaceEvent extends Comparable<SQLInterfaceEvent> {
	/**
	 * @return イベント種別
	 */
	String eventType();
}
