/*
 * A plain holder for one row: an int id that defaults to 0 and a String name that stays null until
 * set.
 */
package org.galnelia.nuda.sormap.sample;

/**
 * サンプルテーブル(testdb.test_scheme)の1行.
 * query.xmlのプレースホルダ(id, name)はゲッタで、SELECTの結果は列名に合うセッタで受け渡しします.
 */
public class TestSchemeBean {

	/** ID(主キー). */
	private int id;

	/** 名前. */
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
