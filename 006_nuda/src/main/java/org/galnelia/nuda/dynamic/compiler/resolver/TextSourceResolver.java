/*
 * Turns text-like input into a SourceBean holding the source text, package name and simple class
 * name. The input can be a non-empty String, StringWriter or StringBuilder, or an existing file
 * whose name contains the Java source extension. Text comes from a constructor or, at resolve()
 * time, from a target set with setTarget, which takes precedence. Each kind of input has a private
 * renderer that serves both accept() and the reading of the text. The names are found by two
 * DOTALL regex searches over the whole text.
 */
package org.galnelia.nuda.dynamic.compiler.resolver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.JavaFileObject;

import org.galnelia.nuda.dynamic.compiler.ResolverException;
import org.galnelia.nuda.dynamic.compiler.SourceBean;
import org.galnelia.nuda.dynamic.compiler.SourceResolver;
import org.galnelia.nuda.dynamic.compiler.resolver.renderer.SourceRenderer;

/**
 * テキストに記述されたソースをコンパイル可能ソースに
 * 変換する。<br />
 * <br />
 * String、StringWriter、StringBuilder、Javaソースファイルを受け入れる。<br />
 * テキストにコンパイル可能ソース以外のものが記述されていた場合動作を保証しない。<br />
 * 本当にテキストデータなのかどうかの確認はこのクラスは担当しない。<br />
 * <br />
 * ターゲットがsetTarget()でセットされている場合、resolve()はそのターゲットから
 * ソースを取得する。セットされていない場合はコンストラクタで与えられたソースを用いる。
 *
 */
public class TextSourceResolver implements SourceResolver{

	/**
	 * パッケージ名を取得するための正規表現パターン文字列。<br />
	 * 第1グループで正味のパッケージ名を取得できるようにしている。<br />
	 * <br />
	 */
	private static final String STR_PTN_PACKAGE = "package (.+?);";

	/**
	 * クラス名を取得するための正規表現パターン文字列。<br />
	 * <br />
	 * 想定している記述以外のパターンが含まれた文字列に適用された場合、
	 * 意図しない文字列が取得されることがある。<br />
	 * <br />
	 * 第1グループで正味のクラス名を取得できるようにしている。<br />
	 */
	private static final String STR_PTN_CLASS = ".+? class (\\p{javaJavaIdentifierPart}+)";

	/**
	 * Both patterns hold the wanted name in capture group 1.
	 */
	private static final int INT_IDX_PACKAGE = 1;
	private static final int INT_IDX_CLASS = 1;

	/**
	 * DOTALL lets the lazy group cross line breaks up to the first semicolon after "package ", so
	 * "package a.b;" gives "a.b".
	 */
	private static final Pattern PTN_PACKAGE = Pattern.compile(
			STR_PTN_PACKAGE,
			Pattern.DOTALL);

	/**
	 * Example: "public class Foo extends Bar" gives "Foo", and so do "public class Foo {",
	 * "public class Foo{" and "public class Foo<K, V> {". With DOTALL the first " class " anywhere
	 * in the text is used, even one inside a comment.
	 */
	private static final Pattern PTN_CLASS = Pattern.compile(
			STR_PTN_CLASS,
			Pattern.DOTALL);

	/**
	 * Starts as "" rather than null, so with the no-argument constructor and no target, resolve()
	 * parses "" and returns a bean with empty names instead of throwing.
	 */
	private String source = "";

	private String packageName = "";

	private String simpleClassName = "";

	/**
	 * Null until setTarget is called; while null, resolve() uses source.
	 */
	private Object target = null;

	/**
	 * Inner-class renderers; resolve() and accept() try them in the same order: String,
	 * StringWriter, File, StringBuilder.
	 */
	private SourceRenderer stringRenderer = new StringRenderer();

	private SourceRenderer stringWriterRenderer = new StringWriterRenderer();

	private SourceRenderer fileRenderer = new FileRenderer();

	private SourceRenderer stringBuilderRenderer = new StringBuilderRenderer();

	public TextSourceResolver() {
		super();
	}

	/**
	 * If this is null and no target is set, resolve() delegates to NOPResolver and throws.
	 */
	public TextSourceResolver(String source) {
		super();
		this.source = source;
	}

	/**
	 * Reads the file at once, without calling accept first; a read failure surfaces here as
	 * ResolverException.
	 */
	public TextSourceResolver(File source) {
		super();
		this.source = fileRenderer.render(source);
	}

	/**
	 * コンストラクタ。
	 * 
	 * StringWriterから文字列を取得する。
	 * 
	 * @param source
	 */
	public TextSourceResolver(StringWriter source) {
		super();
		// Takes the buffer's current text; unlike StringWriterRenderer, this constructor leaves
		// the writer open.
		this.source = source.toString();
	}

	/**
	 * ターゲットまたはフィールドに設定されている文字列から、
	 * 正規表現パターンを用いてパッケージ名やクラス名を抽出し、
	 * ソースコードとともにSourceBeanとして返す。<br />
	 * <br />
	 * ターゲットもソースもnullの場合はNOPResolverで処理される。<br />
	 * このメソッドが処理された時点でクラス名やパッケージ名を
	 * 抽出できたという保証はない。
	 */
	@Override
	public SourceBean resolve() {

		// If a target is set but no renderer accepts it, for example "" or an Integer, source
		// keeps its earlier value and that value is parsed.
		if (target != null) {
			if (stringRenderer.accept(target)) {
				this.source = stringRenderer.render(target);
			} else if (stringWriterRenderer.accept(target)) {
				this.source = stringWriterRenderer.render(target);
			} else if (fileRenderer.accept(target)) {
				this.source = fileRenderer.render(target);
			} else if (stringBuilderRenderer.accept(target)) {
				this.source = stringBuilderRenderer.render(target);
			}
		} else if (source == null) {
			// Reached only when no target is set and source is null.
			return new NOPResolver().resolve();
		}

		// Every call parses source afresh, so the names are cleared first and values from an
		// earlier resolve() are not kept.
		Matcher packageNameMatcher = PTN_PACKAGE.matcher(source);
		// When nothing matches, the package or class name is "".
		this.packageName = "";
		this.simpleClassName = "";
		if (packageNameMatcher.find()) {
			this.packageName = packageNameMatcher.group(INT_IDX_PACKAGE);
		}

		// find() takes the earliest match, and group 1 is the run of Java identifier characters
		// right after " class ".
		Matcher classNameMatcher = PTN_CLASS.matcher(source);
		if (classNameMatcher.find()) {
			this.simpleClassName = classNameMatcher.group(INT_IDX_CLASS);
		}

		// The bean is filled even when one or both names are "", so callers must check the names
		// themselves.
		SourceBean result = new SourceBean();
		result.setPackageName(packageName);
		result.setSimpleClassName(simpleClassName);
		result.setSourceCode(source);

		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Reports the names from the last resolve(); both are "" before the first call.
		return new StringBuilder()
						.append("[package=").append(this.packageName)
						.append("][class=").append(simpleClassName)
						.append("]")
						.toString();
	}

	/**
	 * Mirrors resolve()'s renderer choice: accept("") is false, while accept(new
	 * StringBuilder("x")) is true.
	 */
	@Override
	public boolean accept(Object sourceData) {

		if (stringRenderer.accept(sourceData)) {
			return true;
		}

		if (stringWriterRenderer.accept(sourceData)) {
			return true;
		}

		if (fileRenderer.accept(sourceData)) {
			return true;
		}

		if (stringBuilderRenderer.accept(sourceData)) {
			return true;
		}

		return false;
	}

	/**
	 * Accepts only non-empty Strings and returns them unchanged.
	 */
	private class StringRenderer implements SourceRenderer {
		/* (non-Javadoc)
		 * @see org.galnelia.nuda.dynamic.compiler.resolver.renderer.SourceRenderer#accept(java.lang.Object)
		 */
		@Override
		public boolean accept(Object target) {
			if (target == null) {
				return false;
			}

			if (target instanceof String) {
				String sourceStr = (String) target;
				if (sourceStr.isEmpty()) {
					return false;
				} else {
					return true;
				}
			} else {
				return false;
			}
		}

		/* (non-Javadoc)
		 * @see org.galnelia.nuda.dynamic.compiler.resolver.renderer.SourceRenderer#render(java.lang.Object)
		 */
		@Override
		public String render(Object target) {
			// The cast holds only after accept() succeeds; any other type raises
			// ClassCastException.
			return (String) target;
		}

		public StringRenderer() {
		}
	}

	/**
	 * Accepts only StringBuilders whose text is non-empty and returns that text.
	 */
	private class StringBuilderRenderer implements SourceRenderer {
		@Override
		public boolean accept(Object target) {

			if (target == null) {
				return false;
			}

			if (target instanceof StringBuilder) {
				StringBuilder builder = (StringBuilder) target;
				if (builder.toString().isEmpty()) {
					return false;
				} else {
					return true;
				}
			} else {
				return false;
			}

		}

		@Override
		public String render(Object target) {

			// Same precondition as the other renderers: call accept() first, or the cast fails.
			StringBuilder builder = (StringBuilder) target;

			return builder.toString();
		}
	}

	/**
	 * Accepts only non-empty StringWriters and returns their text.
	 */
	private class StringWriterRenderer implements SourceRenderer {

		/* (non-Javadoc)
		 * @see org.galnelia.nuda.dynamic.compiler.resolver.renderer.SourceRenderer#accept(java.lang.Object)
		 */
		@Override
		public boolean accept(Object target) {
			if (target == null) {
				return false;
			}

			if (target instanceof StringWriter) {
				StringWriter writer = (StringWriter) target;
				if (writer.toString().isEmpty()) {
					return false;
				} else {
					return true;
				}
			} else {
				return false;
			}
		}

		/* (non-Javadoc)
		 * @see org.galnelia.nuda.dynamic.compiler.resolver.renderer.SourceRenderer#render(java.lang.Object)
		 */
		@Override
		public String render(Object target) {
			// The text is read before flush and close; closing a StringWriter leaves its buffer
			// intact, so the returned text is complete.
			StringWriter writer = (StringWriter) target;
			String result = writer.toString();
			writer.flush();
			try {
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
				// On a close failure, the caller gets "" rather than the text already read.
				return "";
			}
			return result;
		}

		public StringWriterRenderer() {
		}
	}

	/**
	 * Accepts an existing regular file whose lower-cased name contains the Java source extension,
	 * so "Foo.JAVA" is accepted.
	 */
	private class FileRenderer implements SourceRenderer {

		/* (non-Javadoc)
		 * @see org.galnelia.nuda.dynamic.compiler.resolver.renderer.SourceRenderer#accept(java.lang.Object)
		 */
		@Override
		public boolean accept(Object target) {

			if (target == null) {
				return false;
			}

			if (target instanceof File) {
				File file = (File) target;

				if (!file.exists()) {
					return false;
				} else if (file.isDirectory()) {
					return false;
				} else {

					String fileName = file.getName();
					fileName = fileName.toLowerCase();

					if (fileName.indexOf(JavaFileObject.Kind.SOURCE.extension) == -1) {
						return false;
					} else {
						return true;
					}
				}
			} else {
				return false;
			}
		}

		/* (non-Javadoc)
		 * @see org.galnelia.nuda.dynamic.compiler.resolver.renderer.SourceRenderer#render(java.lang.Object)
		 */
		@Override
		public String render(Object target) {
			// Reads with the platform default charset and rewrites each line with println, so line
			// ends become the platform separator and the result ends with one.
			File file = (File) target;

			FileInputStream fis = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			String result = "";
			StringWriter writer = null;
			PrintWriter pw = null;

			// The outer try turns any IOException, from reading or closing, into
			// ResolverException.
			try {
				try {
					fis = new FileInputStream(file);
					isr = new InputStreamReader(fis);
					br = new BufferedReader(isr);

					writer = new StringWriter();
					pw = new PrintWriter(writer);

					while (br.ready()) {
						pw.println(br.readLine());
					}
					result = writer.toString();
				} finally {
					if (fis != null) {
						fis.close();
					}
					if (isr != null) {
						isr.close();
					}
					if (br != null) {
						br.close();
					}

					if (pw != null) {
						pw.flush();
						pw.close();
					}
					if (writer != null) {
						writer.flush();
						writer.close();
					}
				}
			} catch (IOException e) {
				throw new ResolverException(e);
			}

			return result;
		}

		public FileRenderer() {
		}

	}

	/**
	 * A target set here replaces the constructor's source on the next resolve(), provided a
	 * renderer accepts it.
	 */
	@Override
	public void setTarget(Object resolverTarget) {
		this.target = resolverTarget;
	}

	@Override
	public Object getTarget() {
		return this.target;
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#init()
	 */
	@Override
	public void init() {
		// Adds this instance to AutoResolver's shared list.
		AutoResolver.addResolver(this);
	}
}
