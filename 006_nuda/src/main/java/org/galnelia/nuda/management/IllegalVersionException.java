/*
 * Unchecked exception for invalid version arguments; as a subclass of IllegalArgumentException it
 * is also caught by handlers for that type. Each constructor hands its message and cause to the
 * superclass unchanged.
 */
package org.galnelia.nuda.management;

/**
 * <p>バージョンに関わる不正な値が指定された場合にスローされる例外クラスです。</p>
 * <p>この例外は各バージョン関連メソッドの引数に対して
 * 不正な値が指定されたばあいにスローされます。</p>
 *
 */
public class IllegalVersionException extends IllegalArgumentException {

	/** シリアルID */
	private static final long serialVersionUID = -4298358218465840167L;

	/**
	 * コンストラクタです。
	 */
	public IllegalVersionException() {
	}

    /**
     * @param message
     * @param cause
     */
    public IllegalVersionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param s
     */
    public IllegalVersionException(String s) {
        super(s);
    }

    /**
     * @param cause
     */
    public IllegalVersionException(Throwable cause) {
        super(cause);
    }

}
