package org.galnelia.nuda.plugin;

/**エントリを追加する機能を提供するインタフェース。*/
public interface Required {
	/**
	 * エントリを追加します。
	 * @param entry エントリ
	 */
	public void addEntry(String entry);
}
