/*
 * Fixes Pair to Carrier ends and ValueObject values, and makes such pairs comparable with each
 * other.
 */
package org.galnelia.nuda.sample;

public interface ValuePair extends Pair<Carrier, Carrier, ValueObject>, Comparable<ValuePair> {

}
