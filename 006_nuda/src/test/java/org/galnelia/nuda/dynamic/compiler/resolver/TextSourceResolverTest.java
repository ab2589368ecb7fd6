/*
 * Checks that TextSourceResolver turns Java source, read from a file or set as text, into a fully
 * qualified class name returned by resolve().getClassName().
 */
package org.galnelia.nuda.dynamic.compiler.resolver;

import java.io.File;
import java.nio.file.Files;

import junit.framework.TestCase;

public class TextSourceResolverTest extends TestCase {

	public void testReadsTheSourceFile() throws Exception {
		File file = new File("target/Hello.java");
		// The file is written as UTF-8 under target before the resolver reads it.
		Files.write(file.toPath(), "package p;\npublic class Hello {}\n".getBytes("UTF-8"));

		assertEquals("p.Hello", new TextSourceResolver(file).resolve().getClassName());
	}

	public void testForgetsTheNamesOfAnEarlierTarget() {
		TextSourceResolver resolver = new TextSourceResolver();
		resolver.setTarget("package a;\npublic class A {}");
		assertEquals("a.A", resolver.resolve().getClassName());

		// The second source has no package line, so the answer must be the bare "B" and not "a.B",
		// showing nothing from the first target carries over.
		resolver.setTarget("public class B {}");
		assertEquals("B", resolver.resolve().getClassName());
	}

	public void testTakesTheBareClassName() {
		TextSourceResolver resolver = new TextSourceResolver();
		// Type parameters and a brace with no space before it both have to be cut off the name.
		resolver.setTarget("package g;\npublic class Box<K, V> {}");
		assertEquals("g.Box", resolver.resolve().getClassName());
		resolver.setTarget("package g;\npublic class Tag{}");
		assertEquals("g.Tag", resolver.resolve().getClassName());
	}
}
