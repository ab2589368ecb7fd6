/*
 * Plain holder for a resolved source's package, simple class name and source text, with
 * getClassName() joining the first two.
 */
package org.galnelia.nuda.dynamic.compiler;

/**
 * リゾルバが解決したソース情報(パッケージ名、クラス名、ソースコード)です。
 */
public class SourceBean {

	private String packageName;
	private String simpleClassName;
	private String sourceCode;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getSimpleClassName() {
		return simpleClassName;
	}

	public void setSimpleClassName(String simpleClassName) {
		this.simpleClassName = simpleClassName;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	/**
	 * @return 完全修飾クラス名(パッケージが無い場合は単純名)
	 */
	public String getClassName() {
		// For example, package a.b and name C give a.b.C, while a null or empty package gives just
		// C. This result is also what JavaSourceFromString builds its URI from.
		if (packageName == null || packageName.isEmpty()) {
			return simpleClassName;
		}
		return packageName + "." + simpleClassName;
	}
}
