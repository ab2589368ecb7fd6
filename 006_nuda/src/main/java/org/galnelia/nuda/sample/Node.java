/*
 * Describes a node in a tree whose navigation methods all return the same node type T.
 */
package org.galnelia.nuda.sample;

import java.util.List;

public interface Node<T extends Node<T>> {
	T getParent();

	boolean hasParent();

	List<T> getChildren();

	boolean hasChild();

	int getLength();

	T getNext();

	T getPrevious();

	int getIndex();

	T getChildByIndex(int index);
}
