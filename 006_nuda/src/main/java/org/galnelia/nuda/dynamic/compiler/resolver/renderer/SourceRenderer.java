package org.galnelia.nuda.dynamic.compiler.resolver.renderer;

public interface SourceRenderer {

	/**
	 * Callers check accept() first, because render() casts the target without checking its type.
	 */
	boolean accept(Object target);

	/**
	 * target受け入れ可能な情報をコンパイル可能ソースコードに変換する。<br />
	 * 
	 * <br />
	 * 
	 * <code>TextSourceResolver</code>での利用ではStringオブジェクトとして使用される。
	 * 
	 * @param target 変換対象ターゲット文字列取得元
	 * @return コンパイル可能ソースコード
	 */
	String render(Object target);

}
