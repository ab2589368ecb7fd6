package org.galnelia.nuda.mapper.event;

/**
 * 型引数Eのイベントを受け取るリスナです。
 * SQLInterfaceEventProcessorは実装クラスが指定した型引数を見て、その型のイベントだけを渡します。
 *
 * @param <E> 受け取るイベントの型
 */
public interface SQLInterfaceEventListener<E extends SQLInterfaceEvent> {
	void handle(E event);
}
