/*
 * Resolves a target at resolve() time by scanning a static resolver list shared by all instances
 * and delegating to the first resolver whose accept() takes the target. If none accepts, it
 * delegates to NOPResolver instead, whose resolve() throws ResolverException. Resolvers join the
 * list through addResolver, as the shown resolvers do from init(), so registration order decides
 * priority. The target is given to getInstance(Object) or setTarget and is handed to the chosen
 * resolver just before it resolves.
 */
package org.galnelia.nuda.dynamic.compiler.resolver;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.dynamic.compiler.SourceBean;
import org.galnelia.nuda.dynamic.compiler.SourceResolver;

/**
 * 自動リゾルバクラス。
 * 
 * 引数のセットされた情報からそれにあったリゾルバを選択する。
 * 
 * 例えば、セットされた情報が、クラスファイルであればクラスファイルのリゾルバを選択する。
 * またまた例えば、セットされた情報がBIFFフォーマットのファイルであれば、BIFFフォーマットファイルのリゾルバを選択する。
 * 
 * このクラスの仕組み上、その選択のための判断処理(accept)がすでに実装されているクラスが
 * 正常に処理されることとなる。すなわち、accept()がfalseしか返さないようなクラスがこのクラスのresolve()で
 * 用いられるようなクラスだった場合、このクラスからは処理できないものと判断され、処理不能のエラー扱いが
 * 返ってくることとなるからだ。
 *
 */
public class AutoResolver implements SourceResolver {

	/**
	 * 実装クラス。初期値はNOPResolverとする。
	 */
	private SourceResolver resolverImpl = new NOPResolver();

	/**
	 * リゾルバリスト。<br />
	 * 各リゾルバクラスは、init()でAutoResolver.addResolver()を通じて自身のインスタンスを
	 * 登録する。<br />
	 * <br />
	 * 利用者が独自のリゾルバを追加したい場合も同様である。
	 */
	private static List<SourceResolver> resolverList = new ArrayList<SourceResolver>();

	/**
	 * Object offered to each registered resolver; it stays null for instances made by
	 * getInstance() until setTarget is called.
	 */
	private Object target;

	/**
	 * 登録済みリゾルバのうち、ターゲットを受け入れる最初のリゾルバを選択し、<br />
	 * SourceBeanに必要となる情報を保持したインスタンスを返す。<br />
	 * 受け入れるリゾルバがない場合はNOPResolverで処理される。<br />
	 */
	@Override
	public SourceBean resolve() {
		// Reset on every call, so a resolver chosen on an earlier call is not reused when no
		// resolver accepts the current target.
		resolverImpl = new NOPResolver();
		for (SourceResolver resolver : resolverList) {
			if (resolver.accept(target)) {
				// The list holds single shared instances, so this sets the target on the
				// registered resolver itself, as seen by every AutoResolver; it must happen before
				// resolve() because the chosen resolver reads its own target.
				resolver.setTarget(target);
				resolverImpl = resolver;
				break;
			}
		}
		// Order matters: if NOPResolver was registered before TextSourceResolver, a File target
		// goes to NOPResolver, because it accepts every non-String, and this call throws.
		return resolverImpl.resolve();
	}

	/**
	 * Private, so instances come only from the getInstance factories.
	 */
	private AutoResolver(Object data) {
		this.target = data;
	}

	/**
	 * AutoResolverインスタンスを取得する。
	 * 
	 * @return AutoResolverインスタンス
	 */
	public static AutoResolver getInstance() {
		return new AutoResolver(null);
	}

	/**
	 * AutoResolverインスタンスを取得する。<br />
	 * このインスタンスは、dataにセットされた情報を解析する。
	 * @param data リゾルバが受け入れることが可能なObject
	 * @return AutoResolverインスタンス
	 */
	public static AutoResolver getInstance(Object data) {
		return new AutoResolver(data);
	}

	/**
	 * AutoResolverクラスに新しいリゾルバを登録させる。
	 * @param resolver 追加したいリゾルバインスタンス
	 */
	public static void addResolver(SourceResolver resolver) {
		// A null resolver is skipped, and duplicates are not checked, so the same instance can be
		// listed twice.
		if (resolver != null) {
			System.out.println(
					new StringBuilder("AutoResolver:次のリゾルバを追加します:")
					.append(resolver.getClass().getCanonicalName())
					.toString());
			resolverList.add(resolver);
		}
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#accept(java.lang.Object)
	 */
	@Override
	public boolean accept(Object sourceData) {
		// Always false, so an AutoResolver placed in the list is never selected.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#setTarget(java.lang.Object)
	 */
	@Override
	public void setTarget(Object resolverTarget) {
		this.target = resolverTarget;
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#getTarget()
	 */
	@Override
	public Object getTarget() {
		return this.target;
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#init()
	 */
	@Override
	public void init() {
	}

}
