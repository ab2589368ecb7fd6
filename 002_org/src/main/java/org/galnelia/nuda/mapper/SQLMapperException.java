package org.galnelia.nuda.mapper;

/**
 * SQLマッパーの処理中に発生した例外です(非チェック例外)。
 */
public class SQLMapperException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message メッセージ
	 */
	public SQLMapperException(String message) {
		super(message);
	}

	/**
	 * @param cause 原因
	 */
	public SQLMapperException(Throwable cause) {
		super(cause);
	}
}
