/*
 * Hands out Reserver objects bound to the injected container.
 */
package org.galnelia.nuda.mapper.helper.command;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;
import org.galnelia.nuda.mapper.reserver.Reserver;
import org.galnelia.nuda.mapper.reserver.ReserverImpl;

/**
 * リザーバを取得するコマンドの実装クラス
 * 
 */
public class GetReserverCommandImpl implements GetReserverCommand {
	private JDBCXMLInvocationHandler container = null;
	
	@Override
	public Reserver getReserver() {
		// Each call builds a new ReserverImpl and passes it the current container, which is null
		// if none was set.
		ReserverImpl impl = new ReserverImpl();
		impl.setContainer(this.container);
		return impl;
	}

	@Override
	public void setContainer(JDBCXMLInvocationHandler container) {
		this.container = container;
	}

	@Override
	public JDBCXMLInvocationHandler getContainer() {
		return this.container;
	}

	@Override
	public void init() {
	}
}
