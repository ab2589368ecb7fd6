/*
 * Keeps one shared instance holding the listeners and, at the same index, the event class each one
 * accepts. That class is read once from the listener's generic interface when it is added.
 * broadcast walks both lists in registration order and calls each listener whose class accepts the
 * event. Listeners stay registered for every caller until clearListener.
 */
package org.galnelia.nuda.mapper.event;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * イベントをリスナに配信します。インスタンスは1つで、newInstanceは常に同じものを返します。
 * 各リスナには、そのリスナの型引数のイベントだけが登録順に渡されます。
 */
public class SQLInterfaceEventProcessor {
	private static final SQLInterfaceEventProcessor ME = new SQLInterfaceEventProcessor();

	private final List<SQLInterfaceEventListener<?>> listeners = new ArrayList<SQLInterfaceEventListener<?>>();
	private final List<Class<?>> eventTypes = new ArrayList<Class<?>>();

	private SQLInterfaceEventProcessor() {
	}

	public static SQLInterfaceEventProcessor newInstance() {
		return ME;
	}

	/**
	 * @return このプロセッサ(続けて登録できます)
	 */
	public SQLInterfaceEventProcessor addEventListener(SQLInterfaceEventListener<?> listener) {
		listeners.add(listener);
		eventTypes.add(eventTypeOf(listener.getClass()));
		return this;
	}

	public void clearListener() {
		listeners.clear();
		eventTypes.clear();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void broadcast(SQLInterfaceEvent event) {
		for (int i = 0; i < listeners.size(); i++) {
			// isInstance also matches subclasses, and a listener whose type argument could not be
			// read was given SQLInterfaceEvent, so it sees every event.
			if (eventTypes.get(i).isInstance(event)) {
				((SQLInterfaceEventListener) listeners.get(i)).handle(event);
			}
		}
	}

	/**
	 * リスナクラス(またはその親クラス)がSQLInterfaceEventListenerに与えた型引数を返します。
	 * 型引数が読めない場合(原型やラムダ式)はすべてのイベントを対象にします。
	 */
	private static Class<?> eventTypeOf(Class<?> listenerClass) {
		for (Class<?> c = listenerClass; c != null; c = c.getSuperclass()) {
			for (Type t : c.getGenericInterfaces()) {
				if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == SQLInterfaceEventListener.class) {
					Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
					// A type variable or wildcard argument is not a Class, so the search moves on.
					if (arg instanceof Class<?>) {
						return (Class<?>) arg;
					}
				}
			}
		}
		return SQLInterfaceEvent.class;
	}
}
