package org.galnelia.nuda.mapper;

/**
 * SQL中の「#@condition#」に埋め込む条件です。
 * 描画された文字列はそのままSQLに入り、バインドされないため、呼出し元の値を含めてはいけません。
 */
public interface QueryCondition {
	/**
	 * @return 条件文字列
	 */
	String renderCondition();
}
