/*
 * Checked exception for regex pattern errors; its four constructors hand any message and cause
 * straight to Exception, so callers must catch or declare it.
 */
package org.galnelia.nuda.tools.regex.util.exception;

/**
 * 正規表現パターンに関する例外クラス。
 *
 */
public class RegexPatternException extends Exception {

	private static final long serialVersionUID = 1L;

	public RegexPatternException() {
		super();
	}
	
	public RegexPatternException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public RegexPatternException(String message) {
		super(message);
	}
	
	public RegexPatternException(Throwable cause) {
		super(cause);
	}
}
