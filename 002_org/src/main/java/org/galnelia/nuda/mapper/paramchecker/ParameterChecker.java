/*
 * Validates the arguments of a call to a reflected method and reports the outcome as a result
 * object.
 */
package org.galnelia.nuda.mapper.paramchecker;

import java.lang.reflect.Method;

public interface ParameterChecker {
	public ParameterCheckResult checkParameter(Method method, Object[] args);
}
