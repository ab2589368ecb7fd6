/*
 * Controller command that reports whether a reflected method is one it handles.
 */
package org.galnelia.nuda.mapper.helper.command;

import java.lang.reflect.Method;

import org.galnelia.nuda.mapper.helper.SQLInterfaceControllerCommand;

public interface AcceptCommand extends SQLInterfaceControllerCommand {
	boolean accept(Method method);
}
