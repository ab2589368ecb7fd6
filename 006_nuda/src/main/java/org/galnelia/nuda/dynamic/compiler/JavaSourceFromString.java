/*
 * Supplies Java source held in a String to the compiler, named by a URI built from the class name.
 */
package org.galnelia.nuda.dynamic.compiler;

import java.net.URI;

import javax.tools.SimpleJavaFileObject;

/**
 * 文字列で保持するソースコードです。
 */
public class JavaSourceFromString extends SimpleJavaFileObject {

	private final String sourceCode;

	public JavaSourceFromString(String className, String sourceCode) {
		super(URI.create("string:///" + className.replace('.', '/') + Kind.SOURCE.extension), Kind.SOURCE);
		this.sourceCode = sourceCode;
	}

	public JavaSourceFromString(SourceBean bean) {
		this(bean.getClassName(), bean.getSourceCode());
	}

	@Override
	public CharSequence getCharContent(boolean ignoreEncodingErrors) {
		// The ignoreEncodingErrors flag has no effect because the text is already decoded.
		return sourceCode;
	}
}
