/*
 * Stores the JDBCXMLInvocationHandler passed to setContainer; no other behavior is defined.
 */
package org.galnelia.nuda.mapper.reserver;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;

/**
 * リザーバの実装クラス
 */
public class ReserverImpl implements Reserver {
	private JDBCXMLInvocationHandler container;

	public void setContainer(JDBCXMLInvocationHandler container) {
		this.container = container;
	}
}
