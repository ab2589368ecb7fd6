/*
 * Outcome of a parameter check: whether it passed, plus a message and cause for a failure.
 */
package org.galnelia.nuda.mapper.paramchecker;

public interface ParameterCheckResult {
	public boolean isValid();

	public String getErrorMessage();

	public Throwable getCause();
}
