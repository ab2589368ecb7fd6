/*
 * Passes every call, including null method or arguments, by returning a new valid result.
 */
package org.galnelia.nuda.mapper.paramchecker;

import java.lang.reflect.Method;

public class NOPParameterChecker implements ParameterChecker {

	@Override
	public ParameterCheckResult checkParameter(Method method, Object[] args) {
		return new ParameterCheckResultImpl(true);
	}
}
