/*
 * Controller commands extend Plugable and hold the container handler they act on, which is
 * injected through setContainer.
 */
package org.galnelia.nuda.mapper.helper;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;
import org.galnelia.nuda.plugin.Plugable;

/**
 * SQLインタフェースコンテナ制御コマンド
 * 
 */
public interface SQLInterfaceControllerCommand extends Plugable {
	public void setContainer(JDBCXMLInvocationHandler container);
	public JDBCXMLInvocationHandler getContainer();
}
