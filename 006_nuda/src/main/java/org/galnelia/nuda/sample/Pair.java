/*
 * Holds two Carrier ends and a value that is read or stored for a pair of ends.
 */
package org.galnelia.nuda.sample;

public interface Pair<S extends Carrier, T extends Carrier, V extends ValueObject> {

	V getValue(S a, T b);

	void setValue(S a, T b, V value);

	S getPair1();

	T getPair2();
}
