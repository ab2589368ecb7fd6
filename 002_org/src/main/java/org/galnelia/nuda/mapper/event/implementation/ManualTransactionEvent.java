/*
 * Event of type manualTransaction whose public fields are filled in directly by whoever publishes
 * it; compareTo compares type strings only.
 */
package org.galnelia.nuda.mapper.event.implementation;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.event.SQLInterfaceEvent;
import org.galnelia.nuda.mapper.helper.CommandDataPair;

/**
 * 明示的なトランザクションのコミット・ロールバックイベントです。
 * stateは"commit"または"rollback"、pairはそのトランザクションで実行した書込み(実行順)です。
 */
public class ManualTransactionEvent implements SQLInterfaceEvent {
	public String state;
	/**
	 * Starts empty, so an event without writes still has a list to read.
	 */
	public List<CommandDataPair> pair = new ArrayList<CommandDataPair>();

	@Override
	public int compareTo(SQLInterfaceEvent o) {
		return eventType().compareTo(o.eventType());
	}

	@Override
	public String eventType() {
		return "manualTransaction";
	}
}
