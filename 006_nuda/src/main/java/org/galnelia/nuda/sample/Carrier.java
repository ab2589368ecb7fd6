/*
 * Joins Carrier tree navigation with iteration, natural ordering and serialization in one type.
 */
package org.galnelia.nuda.sample;

import java.io.Serializable;

	public interface Carrier extends Node<Carrier>, Iterable<Carrier>, Comparable<Carrier>, Serializable {

	}
