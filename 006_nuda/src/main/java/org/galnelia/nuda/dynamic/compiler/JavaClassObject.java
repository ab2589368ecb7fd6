/*
 * In-memory class file target: the compiler writes bytecode into a buffer returned by
 * openOutputStream, and the class defined from those bytes can be kept alongside it.
 */
package org.galnelia.nuda.dynamic.compiler;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URI;

import javax.tools.SimpleJavaFileObject;

/**
 * コンパイラが出力したクラスのバイト列と、定義済みのクラスを保持します。
 */
public class JavaClassObject extends SimpleJavaFileObject {

	private final ByteArrayOutputStream bos = new ByteArrayOutputStream();
	private Class<?> definedClass;

	public JavaClassObject(String className, Kind kind) {
		super(URI.create("string:///" + className.replace('.', '/') + kind.extension), kind);
	}

	@Override
	public OutputStream openOutputStream() {
		return bos;
	}

	public byte[] getBytes() {
		// Returns a copy of everything written so far.
		return bos.toByteArray();
	}

	public Class<?> getDefinedClass() {
		return definedClass;
	}

	public void setDefinedClass(Class<?> definedClass) {
		this.definedClass = definedClass;
	}
}
