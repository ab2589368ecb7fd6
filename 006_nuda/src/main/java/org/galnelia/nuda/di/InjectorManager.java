/*
 * Keeps the injectors that register themselves and applies each of them, in registration order, to
 * an object passed in for injection.
 */
package org.galnelia.nuda.di;

import java.util.ArrayList;
import java.util.List;

/**
 * 登録済みInjectorの保持と実行を行います。<br />
 * 各Injectorは、init()にてInjectorManager#addInjector()を用いて自身を登録します。
 */
public final class InjectorManager {

	/** Injectorの保持リスト */
	private static List<Injector> injectors = new ArrayList<Injector>();

	private InjectorManager() {
	}

	/**
	 * Injectorを追加します。
	 *
	 * @param injector
	 *            Injector
	 */
	public static void addInjector(Injector injector) {
		// Null is ignored, and an injector added twice runs twice.
		if (injector != null) {
			injectors.add(injector);
		}
	}

	/**
	 * 登録順に全てのInjectorで注入を行います。
	 *
	 * @param where
	 *            注入対象
	 */
	public static void executeInjection(Object where) {
		// A null target is a no-op, so injectors never receive null.
		if (where == null) {
			return;
		}
		for (Injector injector : injectors) {
			injector.inject(where);
		}
	}
}
