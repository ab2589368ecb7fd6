/*
 * Compiles one source unit in memory with the system Java compiler and loads the result through
 * ClassFileManager's shared loader. Before compiling it checks for a class file under
 * app.class.path, and if one exists while app.revert is unset or empty, that file is loaded
 * instead. After a successful compile it may write the source under app.source.path. It then asks
 * the loader for the class, which defines it from the in-memory bytes and stores a class file for
 * the next run. Compiler diagnostics go to the ErrorListener, and a failed compile ends in a
 * RuntimeException.
 */
package org.galnelia.nuda.dynamic.compiler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.DiagnosticListener;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.ToolProvider;

public class CompileTask {

	protected DiagnosticListener<? super JavaFileObject> listener;
	protected JavaCompiler compiler;

	public static final String ARGS_CLASSPATH = "-classpath";
	public static final String SYS_PROP_CLASS_PATH = "java.class.path";
	/**
	 * Root for stored class files and an extra compile classpath entry; ClassFileManager reads the
	 * same property.
	 */
	public static final String APP_PROP_CLASS_PATH = "app.class.path";
	public static final String APP_PROP_SOURCE_PATH = "app.source.path";
	/**
	 * Any non-empty value forces a recompile even when a class file already exists.
	 */
	public static final String APP_REVERT = "app.revert";

	public CompileTask() {
		// JavaCompilerのエラー・ワーニングを受け取るリスナーの設定
		this.listener = new ErrorListener();
		// Null when no system compiler is available. compile(String, String) and compileInner check
		// for that.
		this.compiler = ToolProvider.getSystemJavaCompiler();
	}

	public <T> Class<T> compile(SourceBean source) {
		JavaFileObject fo = new JavaSourceFromString(source);
		return compileInner(fo, source.getClassName(), source.getSourceCode());
	}
	
	/**
	 * Resolves on every call, then compiles like compile(SourceBean).
	 */
	public <T> Class<T> compile(SourceResolver resolver) {
		SourceBean sourceBean = resolver.resolve();
		JavaFileObject fo = new JavaSourceFromString(sourceBean);
		return compileInner(fo, sourceBean.getClassName(), sourceBean.getSourceCode());
	}

	/**
	 * 指定されたクラス名とソースコードからクラスのコンパイルを行います。<br>
	 * app.class.path 上に既にクラスファイルが存在し、app.revert が未指定の場合はコンパイルせずにロードします。<br>
	 * 
	 * @param className
	 *              完全修飾クラス名
	 * @param sourceCode
	 *              ソースコード
	 * @return コンパイルしてロードしたクラス
	 */
	public <T> Class<T> compile(String className, String sourceCode) {

		JavaFileObject fo = new JavaSourceFromString(className, sourceCode);

		if (this.compiler == null) {
			throw new RuntimeException("Javaコンパイラインスタンスが存在しません");
		}

		return compileInner(fo, className, sourceCode);
	}

	private <T> Class<T> compileInner(JavaFileObject fo, String className, String sourceCode) {
		
		if (this.compiler == null) {
			throw new RuntimeException("Javaコンパイラインスタンスが存在しません");
		}

		List<JavaFileObject> compilationUnits = Arrays.asList(fo);
		// Entries are joined with the platform path separator. An unset app.class.path appends the text "null".
		List<String> options = Arrays.asList(ARGS_CLASSPATH,
				System.getProperty(SYS_PROP_CLASS_PATH)
				+ File.pathSeparator
				+ System.getProperty(APP_PROP_CLASS_PATH)
				);

		// A new manager per compile, but its map and loader are static, so compiled bytes and the
		// loader outlive it.
		ClassFileManager manager = new ClassFileManager(compiler, this.listener);
		// Makes sure the shared loader exists before either load below; the location argument is
		// not used.
		ClassLoader cl = manager.getClassLoader(null);

		String isRevert = System.getProperty(APP_REVERT);
		// Unset is treated like empty, which allows the early load.
		if (isRevert == null) {
			isRevert = "";
		}

		// For example, a.b.C with <root>/a/b/C.class present and app.revert unset is loaded from
		// that file through findClass without calling the compiler.
		if (manager.exists(className) && isRevert.isEmpty()) {
			// すでにクラスファイルがある場合コンパイルを実施せず即ロードする

			try {
				@SuppressWarnings("unchecked")
				Class<T> c = (Class<T>) cl.loadClass(className);
				return c;
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}

		}

		// A null writer sends any extra compiler output to System.err, and a null class list means
		// no classes are named for annotation processing.
		JavaCompiler.CompilationTask task = compiler.getTask(
				null, 
				manager, 
				this.listener, 
				options,
				null, 
				compilationUnits);
		boolean successCompile = task.call();

		if (!successCompile) {
			throw new RuntimeException("コンパイル失敗：" + className);
		}

		// ソースファイルの出力を行う
		String sourceRoot = System.getProperty(APP_PROP_SOURCE_PATH);
		if (sourceRoot != null && !sourceRoot.isEmpty()) {
			// The greedy .+ puts group 1 at the last dot: a.b.C gives ".C" and package a.b,
			// written to <source root>/a/b/C.java; a name without a dot does not match and no
			// source is written.
			Pattern p = Pattern.compile(".+(\\..+)");
			Matcher m = p.matcher(className);
			
			if (m.find()) {
				String lastSegment = m.group(1);
				String packageName = className.substring(0, m.start(1));

				File sourceRootDir = new File(sourceRoot + File.separator + packageName.replace(".", File.separator));
				
				if (!sourceRootDir.exists()) {
					sourceRootDir.mkdirs();
				}

				String fileName = lastSegment.replace(".", "") + ".java";
				File outputFile = new File(sourceRoot + File.separator + packageName.replace(".", File.separator) + File.separator + fileName);
				FileOutputStream fos = null;

				try {
					fos = new FileOutputStream(outputFile);
					// The source is written as UTF-8, and write failures are printed without
					// stopping the load below.
					fos.write(sourceCode.getBytes("UTF-8"));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

		}

		@SuppressWarnings("unchecked")
		Class<T> c;
		try {
			// The loader asks its parent first; on a miss, findClass defines the class from the
			// bytes just compiled into the map.
			c = (Class<T>) cl.loadClass(className);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		return c;
	}

}
