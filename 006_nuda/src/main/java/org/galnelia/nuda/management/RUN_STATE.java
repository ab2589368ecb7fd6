package org.galnelia.nuda.management;

/**
 * <p>稼働状態を表すEnum列挙体です。</p>
 *
 */
public enum RUN_STATE {
	/** スリープ */
	SLEEP,
	/** 起動 */
	BOOTUP,
	/** 初期化 */
	INIT, 
	/** 稼働中 */
	RUNNING,
	/**
	 * The semicolon is optional here because no members follow the constants.
	 */
	;
}
