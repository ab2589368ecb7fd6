/*
 * One InvocationHandler serves both the Connection and PreparedStatement proxies, so calls on
 * either land in the same calls list in call order. invoke records each call and keeps the
 * auto-commit flag. It returns a statement stub from prepareStatement, an empty array from
 * executeBatch, and false, 0 or null otherwise.
 */
package org.galnelia.nuda.mapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Connection and PreparedStatement stubs that record each call as "name" or "name[args]"
 * (setters) and answer with empty values. The connection keeps its auto-commit flag.
 */
public class JdbcStub implements InvocationHandler {

	public final List<String> calls = new ArrayList<String>();
	private boolean autoCommit = true;

	public static JdbcStub create() {
		return new JdbcStub();
	}

	public Connection connection() {
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, this);
	}

	public PreparedStatement statement() {
		return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { PreparedStatement.class }, this);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		// Example: setInt(1, 5) is recorded as setInt[1, 5], while non-setters and argument-less
		// calls record the bare name.
		calls.add(name.startsWith("set") && args != null ? name + Arrays.asList(args) : name);
		if (name.equals("setAutoCommit")) {
			autoCommit = (Boolean) args[0];
		}
		if (name.equals("getAutoCommit")) {
			return autoCommit;
		}
		if (name.equals("prepareStatement")) {
			return statement();
		}
		if (name.equals("executeBatch")) {
			return new int[0];
		}
		// Other primitive return types get null, which the proxy turns into NullPointerException.
		Class<?> type = method.getReturnType();
		if (type == boolean.class) {
			return false;
		}
		if (type == int.class) {
			return 0;
		}
		return null;
	}
}
