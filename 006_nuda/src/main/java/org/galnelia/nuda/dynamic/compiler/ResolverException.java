package org.galnelia.nuda.dynamic.compiler;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class ResolverException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ResolverException() {
	}

	public ResolverException(String arg0) {
		super(arg0);
	}

	public ResolverException(Throwable arg0) {
		super(arg0);
	}

	public ResolverException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
