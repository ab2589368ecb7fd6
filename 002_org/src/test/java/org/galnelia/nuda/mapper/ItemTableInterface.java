/*
 * Mapper test interface for the item table. JDBCQuery names the SQL resource, and the extended
 * command interfaces add transaction, auto-commit, manual-transaction and connection methods. The
 * declared methods cover list and single-value selects, plus writes taking a list, an array or one
 * bean.
 */
package org.galnelia.nuda.mapper;

import java.util.List;

import org.galnelia.nuda.mapper.annotation.JDBCQuery;
import org.galnelia.nuda.mapper.helper.command.GetConnectionCommand;
import org.galnelia.nuda.mapper.helper.command.TransactionCommand;
import org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommand;
import org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommand;

/**
 * testdb.item (setup.sql) through item-table-query.xml.
 */
@JDBCQuery(sqlxml = "org/galnelia/nuda/mapper/item-table-query.xml")
public interface ItemTableInterface extends TransactionCommand, UseAutoCommitCommand, UseManualTransactionCommand, GetConnectionCommand {

	List<Row> select();

	List<Row> selectFrom(Row from, QueryCondition condition);

	int count();

	String nameOf(Row row);

	int idOf(Row row);

	void insert(List<Row> rows);

	void update(Row[] rows);

	void rename(Row row);

	void delete(Row row);

	void deleteUnnamed();

	/**
	 * Has a no-argument constructor and setters beside the two-field constructor.
	 */
	public static class Row {
		private int id;
		private String name;

		public Row() {
		}

		public Row(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		// final: a select must still fill the name through it
		public final void setName(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			// Gives id:name, e.g. 2:two, which is the form the tests compare against.
			return id + ":" + name;
		}
	}
}
