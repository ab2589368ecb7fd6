/*
 * createCommand returns null for any container and method it is given.
 */
package org.galnelia.nuda.mapper.helper;

import java.lang.reflect.Method;

import org.galnelia.nuda.mapper.JDBCXMLInvocationHandler;

public class SQLInterfaceControllerCommandFactory {
	public SQLInterfaceControllerCommand createCommand(JDBCXMLInvocationHandler container, Method controllerMethod) {
		return null;
	}
}
