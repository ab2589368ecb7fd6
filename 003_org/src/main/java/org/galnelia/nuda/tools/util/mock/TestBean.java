/*
 * Generic holder with a single public List field of its type parameter, initialised to null.
 */
package org.galnelia.nuda.tools.util.mock;

import java.util.List;

public class TestBean<T> {
	public List<T> targetField = null;
}
