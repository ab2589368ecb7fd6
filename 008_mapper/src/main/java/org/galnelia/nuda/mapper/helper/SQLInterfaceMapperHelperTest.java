/*
 * Tests a dynamic proxy whose SQLInterfaceCommandInvocationHandler routes calls on five command
 * interfaces to a JDBCXMLInvocationHandler container built on a driver connection. setUp opens the
 * connection, wraps it in the container and only then builds the proxy around that container, so
 * each test gets a fresh connection, container and proxy. tearDown closes the connection. The
 * tests check three things: commands change and read container state, accept separates methods of
 * the listed interfaces from others, and a method declared outside those interfaces fails with
 * IllegalStateException.
 */
package org.galnelia.nuda.mapper.helper;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;

import junit.framework.TestCase;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;
import org.galnelia.nuda.mapper.TestQueryBean;
import org.galnelia.nuda.mapper.helper.command.AcceptCommand;
import org.galnelia.nuda.mapper.helper.command.GetConnectionCommand;
import org.galnelia.nuda.mapper.helper.command.TransactionCommand;
import org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommand;
import org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommand;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SQLインタフェースのコンテナ制御コマンド(SQLInterfaceCommandInvocationHandler)のテストケースです。
 * コマンドのプロキシは、interface-command.xmlに登録されたコマンドとAcceptCommandから作ります。
 */
public class SQLInterfaceMapperHelperTest extends TestCase {
	private Connection con = null;
	private JDBCXMLInvocationHandler container = null;
	private Object proxy = null;

	@Before
	public void setUp() throws Exception {
		Class.forName("org.galnelia.nuda.mapper.driver.SorMapDriver");
		this.con = DriverManager.getConnection("jdbc:sormap://localhost:3306/games?subProtocol=mysql", "root", "<db-password>");
		// The container gets this same connection, which testInvoke later expects back by
		// identity, along with the current thread's context class loader.
		this.container = new JDBCXMLInvocationHandler(this.con, TestQueryBean.class, Thread.currentThread().getContextClassLoader());
		// The proxy gets the handler wrapping the container, so every call on any of the five
		// listed interfaces passes through that handler.
		this.proxy = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { TransactionCommand.class,
				GetConnectionCommand.class, UseAutoCommitCommand.class, UseManualTransactionCommand.class, AcceptCommand.class },
				new SQLInterfaceCommandInvocationHandler(this.container));
	}

	@After
	public void tearDown() throws Exception {
		// JUnit 3 runs tearDown even after a failed assertion, so the connection is closed either
		// way.
		this.con.close();
	}

	/**
	 * コマンドが宣言元インタフェースの実装クラスに渡り、コンテナに作用すること。
	 */
	@Test
	public void testInvoke() {
		((UseManualTransactionCommand) this.proxy).useManualTransaction(true);
		// The flag set through the proxy is read straight from the container, so the command must
		// really have acted on the container.
		assertTrue(this.container.isManualTransaction());
		assertTrue(((UseManualTransactionCommand) this.proxy).isUseManualTransaction());
		// assertSame checks identity, so the command must return the exact connection handed to
		// the container in setUp.
		assertSame(this.con, ((GetConnectionCommand) this.proxy).getConnection());
	}

	/**
	 * プロキシのインタフェースが宣言するメソッドだけを受け付けること。
	 */
	@Test
	public void testAccept() throws Exception {
		final AcceptCommand acceptCommand = (AcceptCommand) this.proxy;
		assertTrue(acceptCommand.accept(GetConnectionCommand.class.getMethod("getConnection")));
		// Connection.close is declared by none of the proxy's interfaces, so accept must return
		// false for it.
		assertFalse(acceptCommand.accept(Connection.class.getMethod("close")));
	}

	/**
	 * どのコマンドにも当たらない呼び出しはIllegalStateExceptionになること。
	 */
	@Test
	public void testInvokeUnknown() {
		try {
			// declared by SQLInterfaceControllerCommand, which is not among the proxy's interfaces
			((TransactionCommand) this.proxy).getContainer();
			// Reached only if getContainer returned normally; the expected path leaves through the
			// catch.
			fail();
		} catch (IllegalStateException e) {
			// The whole message must match exactly, including the method name in brackets.
			assertEquals("認識不能なSQLインタフェースコンテナ制御コマンドを受信しました： コマンド名[getContainer]", e.getMessage());
		}
	}
}
