/*
 * Turns manual transaction use on or off, recording it on the container and passing it to the
 * connection when that connection is a SQLInterfaceConnection.
 */
package org.galnelia.nuda.mapper.helper.command;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;
import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;

/**
 * 明示的なトランザクション操作の可否を設定するコマンドの実装クラス
 * 
 */
public class UseManualTransactionCommandImpl implements
		UseManualTransactionCommand {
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
	public void useManualTransaction(boolean useManualTransaction) {
		if (container != null) {
			// The container flag is set first and for any connection type; this code never passes
			// the setting to other connection types.
			container.setManualTransaction(useManualTransaction);
			if (container.getConnection() instanceof SQLInterfaceConnection) {
				SQLInterfaceConnection con = (SQLInterfaceConnection) container.getConnection();
				con.setUseManualTransaction(useManualTransaction);
			}
		}
	}

	@Override
	public boolean isUseManualTransaction() {
		// Reports false when no container is set.
		if (container != null) {
			return container.isManualTransaction();
		}
		return false;
	}

	@Override
	public void init() {
	}
	
}
