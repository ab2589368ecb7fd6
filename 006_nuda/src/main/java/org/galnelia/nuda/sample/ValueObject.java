/*
 * Marker type with no methods, used as the bound for the value type in Pair.
 */
package org.galnelia.nuda.sample;

public interface ValueObject {

}
