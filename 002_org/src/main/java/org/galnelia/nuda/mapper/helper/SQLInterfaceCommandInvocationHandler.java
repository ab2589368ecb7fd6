/*
 * Routes calls on a dynamic proxy to controller-command implementations. At construction an XML
 * file maps each command interface to an implementation class, and on the first proxied call the
 * handler builds one acceptor per interface the proxy implements. Each later call is matched by
 * signature against those interfaces. The matching interface's implementation is then created
 * once, given the container, cached and invoked reflectively. Object methods and the handler's own
 * accept are answered directly.
 */
package org.galnelia.nuda.mapper.helper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;
import org.galnelia.nuda.mapper.helper.command.AcceptCommand;
import org.galnelia.nuda.mapper.helper.xml.SQLInterfaceCommandResultBean;
import org.galnelia.nuda.mapper.helper.xml.SQLInterfaceCommandXMLBean;
import org.galnelia.nuda.mapper.helper.xml.SQLXMLInterfaceCommandScope;
import org.galnelia.nuda.tools.xml.Context;
import org.galnelia.nuda.tools.xml.DefaultXMLReader;

public class SQLInterfaceCommandInvocationHandler implements SQLInterfaceControllerCommand, AcceptCommand, InvocationHandler {
	private JDBCXMLInvocationHandler container;
	/**
	 * Command interface to implementation class, filled from the XML file; an interface missing
	 * here cannot be dispatched.
	 */
	private Map<Class<?>, Class<?>> implementationMap = new HashMap<Class<?>, Class<?>>();
	/**
	 * One lazily created implementation instance per command interface, reused for every later
	 * call.
	 */
	private Map<Class<?>, Object> implInstanceMap = new HashMap<Class<?>, Object>();
	private CommandSigniture acceptCommandSigniture = null;
	/**
	 * Built from the first proxy seen while null or empty, then kept for all later calls.
	 */
	private List<CommandAcceptor> acceptors = null;
	
	public SQLInterfaceCommandInvocationHandler(JDBCXMLInvocationHandler container) {
		this.container = container;
		initIH();
	}

	@Override
	public void setContainer(JDBCXMLInvocationHandler container) {
		this.container = container;
	}

	/**
	 * A failure to find accept or to load a listed class is printed and skipped, so those failures
	 * do not abort construction.
	 */
	@SuppressWarnings("rawtypes")
	private void initIH() {
		try {
			Method acceptMethod = getClass().getDeclaredMethod("accept", Method.class);
			this.acceptCommandSigniture = new CommandSigniture(acceptMethod);
		} catch (SecurityException e) {
			System.out.println("SQLインタフェースコンテナ制御コマンド：accept 設定処理：失敗[" + e.getMessage() + "]");
		} catch (NoSuchMethodException e) {
			System.out.println("SQLインタフェースコンテナ制御コマンド：accept 設定処理：失敗[" + e.getMessage() + "]");			
		}
		Context<SQLInterfaceCommandResultBean> ctx = new Context<SQLInterfaceCommandResultBean>();
		ctx.setValue(new SQLInterfaceCommandResultBean());
		DefaultXMLReader<SQLInterfaceCommandResultBean> reader = new DefaultXMLReader<SQLInterfaceCommandResultBean>(SQLXMLInterfaceCommandScope.SQLInterfaceCommand, ctx);
		reader.read("interface-command.xml");
		SQLInterfaceCommandResultBean resultBean = reader.getResult();
		for (SQLInterfaceCommandXMLBean xmlBean : resultBean.beans) {
			try {
				Class<?> intf = Class.forName(xmlBean.type);
				Class<?> implementation = Class.forName(xmlBean.implementation);
				implementationMap.put(intf, implementation);
			} catch (ClassNotFoundException e) {
				System.out.println("SQLインタフェースコンテナ制御コマンドクラスのロードに失敗：" + e.getMessage());
			}
		}
	}

	/**
	 * Besides returning the container, this recomputes the accept signature on every call.
	 */
	public JDBCXMLInvocationHandler getContainer() {
		try {
			Method acceptMethod = getClass().getDeclaredMethod("accept", Method.class);
			this.acceptCommandSigniture = new CommandSigniture(acceptMethod);
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {			
		}
		return container;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Class<?> proxyClass = proxy.getClass();
		CommandSigniture currentCommandSigniture = new CommandSigniture(method);
		// 初回アクセス時
		if (this.acceptors == null || this.acceptors.size() == 0) {
			acceptors = new ArrayList<CommandAcceptor>();
			for (Class<?> c : proxyClass.getInterfaces()) {
				acceptors.add(CommandAcceptorHelper.getAcceptor(c));
			}
		}
		// toString処理の場合
		if (method.getName().equals("toString")) {
			return toString();
		}
		// equals and hashCode answer by the proxy's identity
		if (method.getDeclaringClass() == Object.class) {
			return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
		}
		// 自身のacceptコマンドの場合
		if (acceptCommandSigniture.equals(currentCommandSigniture)) {
			if (args.length == 0 || args[0] == null) {
				return accept(null);
			}
			return accept((Method) args[0]);
		}
		for (CommandAcceptor acceptor : acceptors) {
			if (acceptor.accept(method)) {
				Class<?> decClass = acceptor.getDeclaredClass();
				// 実装クラスインスタンスにパラメータセットして実行
				Class<?> implClass = implementationMap.get(decClass);
				if (implClass != null) {
					try {
						Object implInstance = null;
						// On first use for this interface, create the instance with the
						// no-argument constructor and give it the container before caching it.
						if (!this.implInstanceMap.containsKey(decClass)) {
							implInstance = implClass.newInstance();
							this.implInstanceMap.put(decClass, implInstance);
							if (implInstance instanceof SQLInterfaceControllerCommand) {
								SQLInterfaceControllerCommand c = (SQLInterfaceControllerCommand) implInstance;
								c.setContainer(this.container);							
							}
						} else {
							implInstance = this.implInstanceMap.get(decClass);
						}
						if (implInstance != null) {
							return method.invoke(implInstance, args);
						} else {
							System.out.println("SQLインタフェースコンテナ制御コマンドの起動に失敗：実装クラスインスタンスを取得できませんでした");
							break;
						}
					} catch (InvocationTargetException e) {
						// Rethrows the command's own exception so the proxy caller sees it
						// unwrapped.
						throw e.getCause();
					} catch (Exception e) {
						System.out.println("SQLインタフェースコンテナ制御コマンドの起動に失敗：" + e.getMessage());
						break;
					}
				} else {
					System.out.println("メソッド名：[" + method.getName() + "] accept by [" + decClass.getCanonicalName() + "] 実装=[取得できませんでした]");
					break;
				}
			}
		}
		// Reached when no acceptor matches, or after a logged failure breaks out of the loop.
		throw new IllegalStateException("認識不能なSQLインタフェースコンテナ制御コマンドを受信しました： コマンド名[" + method.getName() + "]");
	}

	@Override
	public String toString() {
		return "";
	}

	@Override
	public boolean accept(Method method) {
		for (CommandAcceptor acceptor : acceptors) {
			if (acceptor.accept(method)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void init() {
	}
}
