/*
 * Unchecked exception whose four constructors pass any message and cause straight to
 * RuntimeException, so throwing it needs no throws clause.
 */
package org.galnelia.nuda.dynamic.compiler;

public class ResolverException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ResolverException() {
	}

	public ResolverException(String message) {
		super(message);
	}

	public ResolverException(Throwable cause) {
		super(cause);
	}

	public ResolverException(String message, Throwable cause) {
		super(message, cause);
	}

}
