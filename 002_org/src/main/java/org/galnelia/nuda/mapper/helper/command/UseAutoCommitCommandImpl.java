/*
 * Switches auto-commit on the container's connection and records the choice in the container's
 * flag, which isUseAutoCommit reads back. SQL failures surface as SQLMapperException.
 */
package org.galnelia.nuda.mapper.helper.command;

import java.sql.SQLException;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;
import org.galnelia.nuda.mapper.SQLMapperException;
import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;

public class UseAutoCommitCommandImpl implements UseAutoCommitCommand {
	private JDBCXMLInvocationHandler container;

	@Override
	public void setContainer(JDBCXMLInvocationHandler container) {
		this.container = container;
	}

	@Override
	public JDBCXMLInvocationHandler getContainer() {
		return container;
	}

	@Override
	public void useAutoCommit(boolean useAutoCommit) {
		if (container != null) {
			// Only a SQLInterfaceConnection is changed; any other connection type, or no
			// container, leaves both the connection and the flag as they were, with no error.
			if (container.getConnection() instanceof SQLInterfaceConnection) {
				SQLInterfaceConnection con = (SQLInterfaceConnection) container.getConnection();
				try {
					con.setAutoCommit(useAutoCommit);
					// Recorded only after the connection accepts the change; a SQLException leaves
					// the flag unchanged and is thrown as SQLMapperException.
					container.setUseAutoCommit(useAutoCommit);
				} catch (SQLException e) {
					throw new SQLMapperException(e);
				}
			}
		}
	}

	@Override
	public boolean isUseAutoCommit() {
		// Without a container this reports false.
		if (container != null) {
			return container.isUseAutoCommit();
		}
		return false;
	}

	@Override
	public void init() {
	}
}
