/*
 * Declares Key with an inner generic class Value, whose instances need an enclosing Key.
 */
package org.galnelia.nuda.sample2;

/**
 * 内部クラスValueを持つキーです。
 */
public class Key {

	public class Value<T> {
	}
}
