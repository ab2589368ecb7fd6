/*
 * Drives the dynamic compiler from source text to a live object: CompileEngine.getInstance takes
 * the target, compile() builds it and createCompiledInstance() loads and instantiates the class.
 * The tests check the loaded class, a compile against a class path read from a system property,
 * where the class and source files are written, and the exception and message for an unrecognised
 * target and for source that fails to compile. Each test that changes a system property restores
 * or clears it in a finally block, so later tests run unaffected.
 */
package org.galnelia.nuda.dynamic.compiler;

import java.io.File;
import java.util.concurrent.Callable;

import org.galnelia.nuda.plugin.Plugable;

import junit.framework.TestCase;

public class CompileEngineTest extends TestCase {

	public void testCompilesSourceTextAndCreatesInstance() throws Exception {
		String source = "package dyn.test;\n"
				+ "public class Greeter implements java.util.concurrent.Callable<String> {\n"
				+ "  public String call() { return \"hello\"; }\n"
				+ "}\n";

		// The cast binds the call to the overload taking an Object, the one an arbitrary object
		// reaches in the unknown-target test; the class name is then read from the source text,
		// giving dyn.test.Greeter.
		Callable<String> instance = CompileEngine.getInstance((Object) source).compile().createCompiledInstance();

		assertEquals("dyn.test.Greeter", instance.getClass().getName());
		assertEquals("hello", instance.call());
	}

	public void testSourceCompilesAgainstTheLastClassPathEntry() throws Exception {
		String source = "package dyn.test;\n"
				+ "public class Plugin implements org.galnelia.nuda.plugin.Plugable {\n"
				+ "  public void init() {}\n"
				+ "}\n";
		// The earlier value is kept for the finally block. Until then the path holds
		// target/test-classes first and, last, the location Plugable was loaded from.
		String classPath = System.getProperty(CompileTask.SYS_PROP_CLASS_PATH);
		// As "java -cp <own classes>:<nuda classes>" gives it.
		System.setProperty(CompileTask.SYS_PROP_CLASS_PATH, "target/test-classes" + File.pathSeparator
				+ new File(Plugable.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		Plugable instance;
		try {
			instance = CompileEngine.getInstance((Object) source).compile().createCompiledInstance();
		} finally {
			System.setProperty(CompileTask.SYS_PROP_CLASS_PATH, classPath);
		}

		assertEquals("dyn.test.Plugin", instance.getClass().getName());
	}

	public void testClassAndSourceFilesGoUnderTheAppPaths() {
		// The class file is expected under the directory in the APP_PROP_CLASS_PATH property. Both
		// files are deleted first, so the asserts pass only if this compile writes them again.
		File classFile = new File(System.getProperty(CompileTask.APP_PROP_CLASS_PATH), "dyn/files/Kept.class");
		File sourceFile = new File("target/dynamic-src/dyn/files/Kept.java");
		classFile.delete();
		sourceFile.delete();
		System.setProperty(CompileTask.APP_PROP_SOURCE_PATH, "target/dynamic-src");
		try {
			CompileEngine.getInstance((Object) "package dyn.files;\npublic class Kept {}\n").compile();
		} finally {
			System.clearProperty(CompileTask.APP_PROP_SOURCE_PATH);
		}

		assertTrue(classFile.exists());
		assertTrue(sourceFile.exists());
	}

	public void testUnknownTargetEndsInResolverException() {
		try {
			CompileEngine.getInstance(new Object());
			fail();
		} catch (ResolverException e) {
			assertEquals("ターゲットソースに対するリゾルバの解決処理に失敗しました", e.getMessage());
		}
	}

	public void testBrokenSourceFails() {
		try {
			// The two-argument form passes the class name apart from the source, which lacks its
			// closing brace.
			CompileEngine.getInstance("dyn.test.Broken", "package dyn.test; public class Broken {").compile();
			fail();
		} catch (RuntimeException e) {
			assertEquals("コンパイル失敗：dyn.test.Broken", e.getMessage());
		}
	}
}
