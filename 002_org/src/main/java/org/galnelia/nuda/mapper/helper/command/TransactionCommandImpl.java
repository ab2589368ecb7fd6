/*
 * Forwards commit, rollback and savepoint calls to the connection the injected container returns,
 * fetched anew for each call. With no container, each operation is skipped.
 */
package org.galnelia.nuda.mapper.helper.command;

import java.sql.SQLException;
import java.sql.Savepoint;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;

/**
 * 明示的なトランザクション操作を行うコマンドの実装クラス
 * 
 */
public class TransactionCommandImpl implements TransactionCommand {
	private JDBCXMLInvocationHandler container;

	@Override
	public void setContainer(JDBCXMLInvocationHandler container) {
		this.container = container;
	}

	@Override
	public JDBCXMLInvocationHandler getContainer() {
		return this.container;
	}

	@Override
	public void commit() throws SQLException {
		if (container != null) {
			container.getConnection().commit();
		}
	}

	@Override
	public void rollback() throws SQLException {
		if (container != null) {
			container.getConnection().rollback();
		}
	}

	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		if (container != null) {
			// The savepoint goes to the container's current connection, so it should come from
			// setSavepoint on that same connection.
			container.getConnection().releaseSavepoint(savepoint);
		}
	}

	@Override
	public Savepoint setSavepoint() throws SQLException {
		// Returns null when there is no container, so callers must check the result before
		// releasing it.
		if (container != null) { 
			return container.getConnection().setSavepoint();
		}
		return null;
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		if (container != null) {
			return container.getConnection().setSavepoint(name);
		}
		return null;
	}

	@Override
	public void init() {
	}
}
