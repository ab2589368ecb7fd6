package org.galnelia.nuda.mapper.helper;

import java.lang.reflect.Method;

/**
 * Decides whether a reflected method belongs to one command interface, and names that interface.
 */
public interface CommandAcceptor {
	/**
	 * 受信可能なコマンドであるかを判定する
	 * @param method
	 * @return
	 */
	boolean accept(Method method);
	
	/**
	 * このコマンド受信判定を行うインタフェースを返す
	 * @return
	 */
	Class<?> getDeclaredClass();
}
