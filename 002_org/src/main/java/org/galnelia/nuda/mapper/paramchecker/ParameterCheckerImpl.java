/*
 * Passes every call by ignoring the method and arguments and returning a new valid result.
 */
package org.galnelia.nuda.mapper.paramchecker;

import java.lang.reflect.Method;

public class ParameterCheckerImpl implements ParameterChecker {

	@Override
	public ParameterCheckResult checkParameter(Method method,
			Object[] args) {
		return new ParameterCheckResultImpl(true);
	}
}
