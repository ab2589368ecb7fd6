/*
 * Fallback resolver: resolve() always prints a stack trace and throws ResolverException, accept()
 * claims null, empty strings and every non-String, and the target is ignored.
 */
package org.galnelia.nuda.dynamic.compiler.resolver;

import org.galnelia.nuda.dynamic.compiler.ResolverException;
import org.galnelia.nuda.dynamic.compiler.SourceBean;
import org.galnelia.nuda.dynamic.compiler.SourceResolver;

/**
 * コンパイルターゲットに対し、どのようなルールにも該当しなかったときに使用する。
 * 
 * <b>resolve()は常にResolverExceptionをスローする。</b>
 *
 */
public class NOPResolver implements SourceResolver {

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#resolve()
	 */
	@Override
	public SourceBean resolve() {
		// The exception is thrown and caught only to print its trace before rethrowing; since
		// resolve() declares no throws clause, ResolverException must be unchecked.
		try {
			throw new ResolverException("ターゲットソースに対するリゾルバの解決処理に失敗しました");
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * targetがnull、空文字列、または文字列以外の場合にtrueを返す。<br />
	 * 空でない文字列の場合はfalseを返す。<br />
	 */
	@Override
	public boolean accept(Object target) {

		// Examples: null gives true, "" gives true, "x" gives false, and a File or StringBuilder
		// gives true.
		if (target == null) {
			return true;
		}

		if (target instanceof String) {
			String targetStr = (String) target;
			if (targetStr.isEmpty()) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}

	}

	/**
	 * リゾルバターゲットのセッタ。<br />
	 * このリゾルバでは参照されない。<br />
	 */
	@Override
	public void setTarget(Object resolverTarget) {
	}

	/**
	 * リゾルバターゲットのゲッタ<br />
	 * このリゾルバでは参照されない。<br />
	 */
	@Override
	public Object getTarget() {
		return null;
	}

	/**
	 * リゾルバリストに自身のインスタンスを登録する。
	 */
	@Override
	public void init() {
		// Registers this instance with AutoResolver, where its list position decides whether it
		// takes non-String targets before other resolvers do.
		AutoResolver.addResolver(this);
	}

}
