/*
 * Two constants choosing whether filtering runs before or after a commit.
 */
package org.galnelia.nuda.tools.regex.util;

/**
 * フィルタリング処理のタイミングを指定するEnumクラス
 */
public enum FILTER_TIMING {
	BEFORE_COMMITED, AFTER_COMMITED
}
