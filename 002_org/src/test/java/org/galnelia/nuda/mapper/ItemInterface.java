/*
 * Mapper test interface with a single insert that takes a list of immutable Item beans read
 * through getters; its SQL is named by the item-query.xml resource in JDBCQuery.
 */
package org.galnelia.nuda.mapper;

import java.util.List;

import org.galnelia.nuda.mapper.annotation.JDBCQuery;

@JDBCQuery(sqlxml = "org/galnelia/nuda/mapper/item-query.xml")
public interface ItemInterface {

	void insert(List<Item> items);

	public static class Item {
		private final int id;
		private final String name;

		public Item(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
