/*
 * Immutable outcome of a parameter check, built through either constructor.
 */
package org.galnelia.nuda.mapper.paramchecker;

public class ParameterCheckResultImpl implements ParameterCheckResult {
	/**
	 * Defaults: a result that was never given a value would read as invalid, with an empty message
	 * and no cause.
	 */
	private boolean result = false;
	private String errorMessage = "";
	private Throwable cause = null;

	/**
	 * Keeps the message empty and the cause null, which suits a passing result.
	 */
	public ParameterCheckResultImpl(boolean result) {
		this.result = result;
	}

	public ParameterCheckResultImpl(boolean result, String errorMessage,
			Throwable cause) {
		// Delegates so the validity flag is set the same way in both constructors.
		this(result);
		this.errorMessage = errorMessage;
		this.cause = cause;
	}

	@Override
	public boolean isValid() {
		return this.result;
	}

	@Override
	public String getErrorMessage() {
		return this.errorMessage;
	}

	@Override
	public Throwable getCause() {
		return this.cause;
	}
}
