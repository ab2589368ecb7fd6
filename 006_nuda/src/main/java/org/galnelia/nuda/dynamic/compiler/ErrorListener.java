/*
 * Prints each compiler diagnostic to standard error as kind, source, line and message joined by
 * colons.
 */
package org.galnelia.nuda.dynamic.compiler;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticListener;
import javax.tools.JavaFileObject;

/**
 * コンパイラのエラー・ワーニングを標準エラーに出力します。
 */
public class ErrorListener implements DiagnosticListener<JavaFileObject> {

	@Override
	public void report(Diagnostic<? extends JavaFileObject> diagnostic) {
		// A null locale makes getMessage use the default locale.
		System.err.println(diagnostic.getKind() + ":" + diagnostic.getSource() + ":" + diagnostic.getLineNumber() + ":"
				+ diagnostic.getMessage(null));
	}
}
