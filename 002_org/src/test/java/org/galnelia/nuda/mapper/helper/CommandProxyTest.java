package org.galnelia.nuda.mapper.helper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.ItemInterface;
import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;
import org.galnelia.nuda.mapper.JdbcStub;
import org.galnelia.nuda.mapper.helper.command.AcceptCommand;
import org.galnelia.nuda.mapper.helper.command.GetConnectionCommand;
import org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommand;
import org.galnelia.nuda.mapper.helper.xml.SQLInterfaceCommandResultBean;
import org.galnelia.nuda.mapper.helper.xml.SQLInterfaceCommandXMLBean;
import org.galnelia.nuda.mapper.helper.xml.SQLXMLInterfaceCommandScope;
import org.galnelia.nuda.tools.xml.Context;
import org.galnelia.nuda.tools.xml.DefaultXMLReader;

import junit.framework.TestCase;

public class CommandProxyTest extends TestCase {

	/** Built as the command helper's sandbox (008 helper.TestMain) builds it. */
	private static Object commandProxy(JDBCXMLInvocationHandler container) throws Exception {
		List<Class<?>> commandList = new ArrayList<Class<?>>();
		Context<SQLInterfaceCommandResultBean> ctx = new Context<SQLInterfaceCommandResultBean>();
		ctx.setValue(new SQLInterfaceCommandResultBean());
		DefaultXMLReader<SQLInterfaceCommandResultBean> reader = new DefaultXMLReader<SQLInterfaceCommandResultBean>(
				SQLXMLInterfaceCommandScope.SQLInterfaceCommand, ctx);
		reader.read("interface-command.xml");
		for (SQLInterfaceCommandXMLBean xmlBean : reader.getResult().beans) {
			commandList.add(Class.forName(xmlBean.type));
		}
		commandList.add(AcceptCommand.class);
		return Proxy.newProxyInstance(CommandProxyTest.class.getClassLoader(), commandList.toArray(new Class<?>[0]),
				new SQLInterfaceCommandInvocationHandler(container));
	}

	public void testProxyAnswersThroughTheImplementationClasses() throws Exception {
		JDBCXMLInvocationHandler container = new JDBCXMLInvocationHandler(JdbcStub.create().connection(), ItemInterface.class, true, true);
		Object proxy = commandProxy(container);

		assertSame(container.getConnection(), ((GetConnectionCommand) proxy).getConnection());
		assertTrue(((UseManualTransactionCommand) proxy).isUseManualTransaction());
		container.setManualTransaction(false);
		assertFalse(((UseManualTransactionCommand) proxy).isUseManualTransaction());
		assertTrue(((AcceptCommand) proxy).accept(GetConnectionCommand.class.getMethod("getConnection")));
		assertFalse(((AcceptCommand) proxy).accept(ItemInterface.class.getMethod("delete", ItemInterface.Item.class)));
	}
}
