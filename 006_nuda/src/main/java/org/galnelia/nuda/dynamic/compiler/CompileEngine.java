/*
 * Wraps one compilation. A class name and source text are fixed when the instance is built, taken
 * from a SourceBean, from a SourceResolver (optionally given a target first) or from the two
 * strings directly. compile hands them to the engine's own CompileTask and keeps the resulting
 * Class, after which createCompiledInstance builds objects from it by reflection. The target-only
 * factory loads SourceResolver plugins once per JVM, guarded by the static state, and then uses
 * the AutoResolver. className and sourceCode are set only by constructors, so each source needs
 * its own engine.
 */
package org.galnelia.nuda.dynamic.compiler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.galnelia.nuda.dynamic.compiler.resolver.AutoResolver;
import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.plugin.SysPluginLoader;

public class CompileEngine {

	/**
	 * Shared by every engine; it stays SLEEP until the first getInstance(Object) call loads the
	 * plugins.
	 */
	private static RUN_STATE state = RUN_STATE.SLEEP;

	private String className;
	private String sourceCode;
	/**
	 * Each engine gets its own CompileTask, and with it its own listener and compiler lookup.
	 */
	private CompileTask task = new CompileTask();
	private Class<?> compiledClass;

	/**
	 * ソース情報を指定してCompileEngineのインスタンスを生成します。<br>
	 * 
	 * @param sourceBean
	 *              クラス名とソースコードを保持するソース情報
	 * @return
	 */
	public static CompileEngine getInstance(SourceBean sourceBean) {
		return new CompileEngine(sourceBean);
	}

	/**
	 * リソルバを指定してCompileEngineのインスタンスを生成します。<br>
	 * 
	 * @param resolver
	 *              ソース情報を提供するリソルバを指定します
	 * @return
	 */
	public static CompileEngine getInstance(SourceResolver resolver) {
		return new CompileEngine(resolver);
	}

	/**
	 * リソルバとターゲットを指定してCompileEngineのインスタンスを生成します。<br>
	 * 
	 * @param resolver
	 *              ソース情報を提供するリソルバを指定します
	 * @param target
	 *              リソルバがターゲットとするユーザーインスタンス
	 * @return
	 */
	public static CompileEngine getInstance(SourceResolver resolver, Object target) {
		return new CompileEngine(resolver, target);
	}

	/**
	 * ターゲットを指定してCompileEngineのインスタンスを生成します。<br>
	 * このメソッドは常にAutoResolverインスタンスに指定されたターゲットを設定して動的なリソルバ探索を試みます。<br>
	 * 
	 * @param target
	 *              リソルバがターゲットとするユーザーインスタンス
	 * @return
	 */
	public static CompileEngine getInstance(Object target) {

		// 状態からプラグインのロード要否を判定
		if (state.equals(RUN_STATE.SLEEP)) {
			// SourceResolverプラグインをロード
			new SysPluginLoader().loadPlugin(SourceResolver.class);
			state = RUN_STATE.RUNNING;
		}

		AutoResolver resolver = AutoResolver.getInstance();

		return new CompileEngine(resolver, target);
	}

	public static CompileEngine getInstance(String className, String sourceCode) {
		return new CompileEngine(className, sourceCode);
	}
	
	private CompileEngine() {}

	private CompileEngine(SourceBean sourceBean) {
		this();
		this.className = sourceBean.getClassName();
		this.sourceCode = sourceBean.getSourceCode();
	}

	private CompileEngine(SourceResolver resolver) {
		this();
		// The resolver runs during construction, so resolve failures surface from getInstance
		// rather than from compile.
		SourceBean sourceBean = resolver.resolve();
		this.className = sourceBean.getClassName();
		this.sourceCode = sourceBean.getSourceCode();
	}

	private CompileEngine(SourceResolver resolver, Object target) {
		this();
		// setTarget runs before resolve so the resolver already holds the target when it builds
		// the SourceBean.
		resolver.setTarget(target);
		
		SourceBean sourceBean = resolver.resolve();
		this.className = sourceBean.getClassName();
		this.sourceCode = sourceBean.getSourceCode();
	}

	private CompileEngine(String className, String sourceCode) {
		this();
		this.className = className;
		this.sourceCode = sourceCode;
	}

	/**
	 * 指定したリソースをコンパイルします。<br>
	 * コンパイル順序などの制御は利用者がコントロールしてください。<br>
	 * @return このインスタンス
	 */
	public CompileEngine compile() {
		// Each call goes through CompileTask again and replaces compiledClass; compile failures
		// arrive as RuntimeException.
		this.compiledClass = this.task.compile(className, sourceCode);
		return this;
	}
	
	public <T> T createCompiledInstance() {
		// Uses the no-argument constructor.
		return createCompiledInstance(new Class<?>[0], new Object[0]);
	}
	
	public <T> T createCompiledInstance(
			Class<?>[] paramTypes, 
			Object[] paramValues) {
		
		// Null before compile has run.
		if(this.compiledClass == null) {
			return null;
		}
		
		try {
			
			Class<T> targetClass = getCompiledClass();
			if(targetClass == null) { return null; }
			
			// getDeclaredConstructor also finds non-public constructors, but with no setAccessible
			// call a private one throws IllegalAccessException in newInstance, which ends as null.
			Constructor<T> constructor = targetClass.getDeclaredConstructor(paramTypes);
			return constructor.newInstance(paramValues);
			
		} catch (SecurityException e) {
			e.printStackTrace();
			return null;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		} catch (InstantiationException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return null;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			return null;
		} catch(ClassCastException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * The cast to Class<T> is unchecked, so a wrong T shows up only where the caller uses the
	 * result.
	 */
	@SuppressWarnings("unchecked")
	public <T> Class<T> getCompiledClass() {
		
		Class<T> result = null;
		
		try {
			
			if(this.compiledClass == null) { return null; }
			result = (Class<T>)this.compiledClass;
			
		} catch(ClassCastException e) {
			e.printStackTrace();
			return null;
		}
		
		return result;
	}
}
