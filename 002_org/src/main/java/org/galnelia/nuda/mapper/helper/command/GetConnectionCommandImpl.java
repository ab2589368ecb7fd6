/*
 * Returns the connection of the container injected through setContainer.
 */
package org.galnelia.nuda.mapper.helper.command;

import java.sql.Connection;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;

/**
 * コネクション取得コマンドの実装クラス
 * 
 */
public class GetConnectionCommandImpl implements GetConnectionCommand {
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
	public Connection getConnection() {
		// When no container has been set, the result is null instead of an exception.
		if (this.container != null) {
			return this.container.getConnection();
		}
		return null;
	}

	public void init() {
		
	}
}
