/*
 * Controller command for explicit transaction control on the container's connection: commit,
 * rollback, and creating or releasing savepoints, each of which can throw SQLException.
 */
package org.galnelia.nuda.mapper.helper.command;

import java.sql.SQLException;
import java.sql.Savepoint;

import org.galnelia.nuda.mapper.helper.SQLInterfaceControllerCommand;

/**
 * トランザクション用のコマンド
 * 
 */
public interface TransactionCommand extends SQLInterfaceControllerCommand {
	void commit() throws SQLException;
	void rollback() throws SQLException;
	void releaseSavepoint(Savepoint savepoint) throws SQLException;
	Savepoint setSavepoint() throws SQLException;
	Savepoint setSavepoint(String name) throws SQLException;
}
