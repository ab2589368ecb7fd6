/*
 * Keeps compiler output in memory and turns it into loaded classes, reusing class files already
 * written under app.class.path. getJavaFileForOutput puts one JavaClassObject per output class
 * name into a static map, and getClassLoader creates one shared Loader on first use and makes it
 * the thread's context loader. When a lookup reaches Loader.findClass, the bytes come from the map
 * or from the class file on disk. They are defined in the parent loader through a reflective
 * handle to ClassLoader.defineClass, and freshly compiled bytes are then written back under
 * app.class.path. The map, the loader and the reflective handle are static, so every manager
 * instance shares them.
 */
package org.galnelia.nuda.dynamic.compiler;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureClassLoader;
import java.util.HashMap;
import java.util.Map;

import javax.tools.DiagnosticListener;
import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;

import org.galnelia.nuda.tools.util.StringUtil;

/**
 * コンパイル結果のクラスを保持し、ロードするファイルマネージャです。<br>
 * app.class.path 上に既にクラスファイルが存在する場合はそのファイルからクラスを定義します。<br>
 */
public class ClassFileManager extends ForwardingJavaFileManager<JavaFileManager> {

	/**
	 * Reflective handle to the protected ClassLoader.defineClass(String, byte[], int, int), looked
	 * up and made accessible by the first Loader built; it stays null if that lookup throws.
	 */
	private static Method DEFINE_CLASS_METHOD = null;
	private static String DEFINE_CLASS_METHOD_NAME = "defineClass";
	private static Class<?>[] DEFINE_CLASS_METHOD_SIGNITURE = new Class<?>[] { String.class, byte[].class, int.class,
			int.class };

	public ClassFileManager(JavaCompiler compiler, DiagnosticListener<? super JavaFileObject> diagnosticListener) {
		super(compiler.getStandardFileManager(diagnosticListener, null, null));
	}

	// The map in which we store class names and their associated JavaClassObject.
	private static final Map<String, JavaClassObject> map = new HashMap<String, JavaClassObject>();

	// Return a JavaFileObject for storing compiler output. This one goes into the
	// Map.
	// The Map keeps the classfiles for later loading by the class loader.
	@Override
	public JavaFileObject getJavaFileForOutput(Location location, String className, JavaFileObject.Kind kind,
			FileObject sibling) throws IOException {
		// A later output for the same name replaces the entry, so the stored bytes are overwritten
		// and any Class kept on the old entry is dropped with it.
		JavaClassObject co = new JavaClassObject(className, kind);
		map.put(className, co);
		return co;
	}

	protected static ClassLoader loader = null;

	/**
	 * 動的に生成したクラスローダでクラスのロードを行います。<br>
	 * 
	 * @param className
	 *              ロードするクラス名
	 * @return ロードしたクラス
	 * @throws ClassNotFoundException
	 *              クラスローダが未生成の場合、またはクラスが見つからない場合
	 */
	public static Class<?> loadClass(String className) throws ClassNotFoundException {

		// Until getClassLoader has run once no loader exists, so every lookup here fails with
		// ClassNotFoundException.
		if (loader == null) {
			String message = StringUtil.format("class[{}] is not defiend cause DynamicClassLoader is null.", className);
			throw new ClassNotFoundException(message);
		}

		return loader.loadClass(className);
	}

	@Override
	public ClassLoader getClassLoader(Location location) {

		// Created once per JVM whatever the location; its parent is the context loader at that
		// moment and stays fixed afterwards.
		if (loader == null) {

			loader = new Loader(Thread.currentThread().getContextClassLoader());

			// スレッドのコンテキストClassLoaderを生成したローダに差し替え
			Thread.currentThread().setContextClassLoader(loader);
		}

		return loader;
	}

	/**
	 * Inner class, so findClass calls exists on the enclosing manager; since the loader is created
	 * once, that is always the manager that first called getClassLoader.
	 */
	private class Loader extends SecureClassLoader {

		public Loader(ClassLoader loader) {
			super(loader);

			// Looked up only once across all loaders; a lookup failure is printed and leaves the
			// handle null.
			if (DEFINE_CLASS_METHOD == null) {
				try {
					Class<?> loaderClass = ClassLoader.class;

					DEFINE_CLASS_METHOD = loaderClass.getDeclaredMethod(DEFINE_CLASS_METHOD_NAME,
							DEFINE_CLASS_METHOD_SIGNITURE);
					DEFINE_CLASS_METHOD.setAccessible(true);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}

		}

		// Override to find the class in the map or in app.class.path
		@Override
		public Class<?> findClass(String name) throws ClassNotFoundException {

			// Reached only after the parent cannot load the name, because the inherited loadClass
			// asks the parent first.
			System.out.println("findClass:" + name);
			JavaClassObject co = map.get(name);

			Class<?> c = null;

			// A name not in the map is read from its class file if one exists; otherwise the
			// default findClass throws ClassNotFoundException.
			if (co == null) {

				if (ClassFileManager.this.exists(name)) {

					byte[] b = null;

					// Platform separators: "a.b.C" becomes "<app.class.path>/a/b/C.class". An
					// unset property makes the path start with "null".
					String basePath = System.getProperty(CompileTask.APP_PROP_CLASS_PATH);
					basePath += File.separator;
					String nativeClassPathName = name.replace(".", File.separator);
					basePath += nativeClassPathName + JavaFileObject.Kind.CLASS.extension;
					File classFile = new File(basePath);
					// The file length sizes the buffer, and readFully either fills all of it or
					// throws an IOException, which is rethrown as ClassNotFoundException.
					int len = (int) classFile.length();
					b = new byte[len];

					try (DataInputStream dis = new DataInputStream(new FileInputStream(classFile))) {
						dis.readFully(b);
					} catch (FileNotFoundException e) {
						throw new ClassNotFoundException("指定されたクラス名が見つかりませんでした", e);
					} catch (IOException e) {
						throw new ClassNotFoundException("I/O処理に失敗しました", e);
					}

					try {
						// The class is defined in the parent loader, not in Loader, so later
						// lookups of the same name are answered by the parent through normal
						// delegation.
						c = (Class<?>) DEFINE_CLASS_METHOD.invoke(getParent(), name, b, 0, b.length);
					} catch (SecurityException e) {
						throw new ClassNotFoundException("クラスロードエラー：セキュリティ違反が発生しました", e);
					} catch (IllegalArgumentException e) {
						throw new ClassNotFoundException("クラスロードエラー：システムエラーが発生しました(SYS_ERR_C1001)", e);
					} catch (IllegalAccessException e) {
						throw new ClassNotFoundException("クラスロードエラー：システムエラーが発生しました(SYS_ERR_C1002)", e);
					} catch (InvocationTargetException e) {
						throw new ClassNotFoundException("クラスロードエラー：システムエラーが発生しました(SYS_ERR_C1003)", e);
					}

					// Caches the disk-loaded class under its name so a repeat findClass returns it
					// without rereading; such classes return here and are never written back.
					co = new JavaClassObject(name, JavaFileObject.Kind.CLASS);
					map.put(name, co);
					co.setDefinedClass(c);

					return c;
				} else {

					return super.findClass(name);
				}
			}

			// A map entry exists: reuse its defined class, or define it once from the compiled
			// bytes and then store them on disk.
			c = co.getDefinedClass();

			if (c == null) {

				byte[] b = co.getBytes();
				try {
					c = (Class<?>) DEFINE_CLASS_METHOD.invoke(getParent(), name, b, 0, b.length);
				} catch (SecurityException e) {
					throw new ClassNotFoundException("クラスロードエラー：セキュリティ違反が発生しました", e);
				} catch (IllegalArgumentException e) {
					throw new ClassNotFoundException("クラスロードエラー：システムエラーが発生しました(SYS_ERR_C1001)", e);
				} catch (IllegalAccessException e) {
					throw new ClassNotFoundException("クラスロードエラー：システムエラーが発生しました(SYS_ERR_C1002)", e);
				} catch (InvocationTargetException e) {
					throw new ClassNotFoundException("クラスロードエラー：システムエラーが発生しました(SYS_ERR_C1003)", e);
				}

				co.setDefinedClass(c);

				// Only freshly compiled bytes reach this write, which makes exists true for this
				// name on the next run.
				outputFileSystem(c, b);
			}

			return c;
		}

		private void outputFileSystem(Class<?> cls, byte[] classBinaly) {
			String rootPath = System.getProperty(CompileTask.APP_PROP_CLASS_PATH);
			// Package part as a directory: "a.b.C" gives "a/b/" after cutting the trailing "C" and
			// turning dots into separators.
			String subPath = cls.getName().substring(0, cls.getName().length() - cls.getSimpleName().length()).replace(".", File.separator);

			// mkdirs returns false when the directory already exists, so the write is abandoned
			// only if the directory is still missing after the call.
			File rootDir = new File(rootPath + File.separator + subPath);
			boolean makeFlg = rootDir.mkdirs();
			if (!makeFlg && !rootDir.exists()) {
				System.out.println("ディレクトリを作成できませんでした：" + rootDir.exists());
				return;
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {

				File outputClassFile = new File(
						rootPath + File.separator + subPath + File.separator + cls.getSimpleName() + JavaFileObject.Kind.CLASS.extension);
				System.out.println("outputFileSystem:" + cls.getCanonicalName() + " -> " + rootPath + File.separator + subPath
						+ File.separator + cls.getSimpleName() + JavaFileObject.Kind.CLASS.extension);

				// A failed delete is only reported; opening the FileOutputStream truncates the
				// file anyway.
				if (outputClassFile.exists()) {
					// 削除
					boolean deleteFlg = outputClassFile.delete();
					if (!deleteFlg) {
						System.out.println("古いクラスファイルを削除できませんでした");
					}
				}

				// The bytes are staged in baos and copied to the file, and the file stream closes
				// when the try block ends.
				try (FileOutputStream fos = new FileOutputStream(outputClassFile)) {
					baos.write(classBinaly);
					baos.writeTo(fos);
				}

				baos.reset();
				baos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * True only if "<app.class.path>/<name with dots as separators>.class" exists, e.g. "a.b.C"
	 * maps to "/a/b/C.class" under the root.
	 */
	public boolean exists(String className) {
		String basePath = System.getProperty(CompileTask.APP_PROP_CLASS_PATH);
		basePath += File.separator;
		String nativeClassPathName = className.replace(".", File.separator);
		basePath += nativeClassPathName + JavaFileObject.Kind.CLASS.extension;
		File classFile = new File(basePath);

		if (!classFile.exists()) {
			return false;
		}

		return true;
	}
}
