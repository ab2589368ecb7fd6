package org.galnelia.nuda.dynamic.compiler;

import java.util.concurrent.Callable;

import junit.framework.TestCase;

public class CompileEngineTest extends TestCase {

	public void testCompilesSourceTextAndCreatesInstance() throws Exception {
		String source = "package dyn.test;\n"
				+ "public class Greeter implements java.util.concurrent.Callable<String> {\n"
				+ "  public String call() { return \"hello\"; }\n"
				+ "}\n";

		Callable<String> instance = CompileEngine.getInstance((Object) source).compile().createCompiledInstance();

		assertEquals("dyn.test.Greeter", instance.getClass().getName());
		assertEquals("hello", instance.call());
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
			CompileEngine.getInstance("dyn.test.Broken", "package dyn.test; public class Broken {").compile();
			fail();
		} catch (RuntimeException e) {
			assertEquals("コンパイル失敗：dyn.test.Broken", e.getMessage());
		}
	}
}
