/*
 * Controller command that exposes the JDBC Connection of the container it is bound to.
 */
package org.galnelia.nuda.mapper.helper.command;

import java.sql.Connection;

import org.galnelia.nuda.mapper.helper.SQLInterfaceControllerCommand;

/**
 * コネクション取得コマンド
 * 
 */
public interface GetConnectionCommand extends SQLInterfaceControllerCommand {
	Connection getConnection();
}
