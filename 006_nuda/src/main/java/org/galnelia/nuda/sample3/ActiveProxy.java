/*
 * Builds JDK dynamic proxies for the interface named by a subclass's type argument, such as
 * ActiveProxy<Map<Integer,String>>. Each ProxyFactory.create call reads that interface through
 * getTargetClass on the enclosing instance and wraps it with a handler. The built-in handler
 * prints one line per call, then forwards the call to a bound target or, if none is bound, returns
 * a zero-like default for the return type.
 */
package org.galnelia.nuda.sample3;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

public class ActiveProxy<I> {
	public ActiveProxy() {
	}

	@SuppressWarnings("unchecked")
	private Class<I> getTargetClass() {
		// Reads the type argument from the runtime subclass. For example, Test extends
		// ActiveProxy<Map<Integer,String>> yields Map.class, and ActiveProxy<Runnable> yields
		// Runnable.class.
		Class<?> c = this.getClass();
		// Only a direct subclass that names a type argument sees a ParameterizedType here;
		// ActiveProxy itself, or a subclass of such a subclass, sees a plain Class instead.
		if (c.getGenericSuperclass() instanceof ParameterizedType) {
			ParameterizedType pt = ParameterizedType.class.cast(c.getGenericSuperclass());
			Type[] types = pt.getActualTypeArguments();
			if (types != null && types.length > 0) {
				if (types[0] instanceof Class) {
					return (Class<I>) types[0];
				}
				// The argument must be a class or a parameterized type; a type variable makes this
				// cast throw ClassCastException.
				ParameterizedType pt0 = ParameterizedType.class.cast(types[0]);
				return (Class<I>) pt0.getRawType();
			}
		} else {
			// Prints the name of the Type object's own class, not the name of the superclass, and
			// then returns null.
			System.out.println(">" + c.getGenericSuperclass().getClass().getCanonicalName());
		}
		return null;
	}

	public void test() {
		System.out.println(getTargetClass());
	}

	/**
	 * Not static, so it is created with outer.new ProxyFactory(), and every create call resolves
	 * the interface through that outer instance.
	 */
	public class ProxyFactory {
		@SuppressWarnings("unchecked")
		public I create() {
			InvocationHandler ih = new InvocationHandlerImpl();
			// The loader must be able to see the type, and the type must be an interface, or
			// Proxy.newProxyInstance throws IllegalArgumentException.
			ClassLoader l = Thread.currentThread().getContextClassLoader();
			Class<I> targetClass = getTargetClass();
			Object obj = Proxy.newProxyInstance(l, new Class[] { targetClass }, ih);
			return (I) obj;
		}

		@SuppressWarnings("unchecked")
		public I create(I target) {
			InvocationHandlerImpl ih = new InvocationHandlerImpl();
			ih.setTarget(target);
			ClassLoader l = Thread.currentThread().getContextClassLoader();
			Class<I> targetClass = getTargetClass();
			Object obj = Proxy.newProxyInstance(l, new Class[] { targetClass }, ih);
			return (I) obj;
		}

		@SuppressWarnings("unchecked")
		public I create(InvocationHandler ih) {
			ClassLoader l = Thread.currentThread().getContextClassLoader();
			Class<I> targetClass = getTargetClass();
			Object obj = Proxy.newProxyInstance(l, new Class[] { targetClass }, ih);
			return (I) obj;
		}
	}

	private static class InvocationHandlerImpl implements InvocationHandler {
		private Object target = null;

		public void setTarget(Object target) {
			this.target = target;
		}

		public Object getTarget() {
			return target;
		}

		/**
		 * {@inheritDoc}
		 */
		@SuppressWarnings("unchecked")
		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			// For map.put(1, "abc") this builds call Name[put:<java.lang.Object>]
			// Parameter[1:<java.lang.Integer>, abc:<java.lang.String>].
			StringBuilder message = new StringBuilder();
			message.append("call");
			message.append(" Name[");
			message.append(method.getName());
			message.append(":");
			message.append("<");// <戻り値の型>
			message.append(method.getReturnType().getCanonicalName());
			message.append(">");
			message.append("]");
			message.append(" Parameter[");
			// args is null for methods that take no arguments, such as clear, which leaves
			// Parameter[] empty.
			if (args != null) {
				int count = 0;
				for (Object arg : args) {
					if (count != args.length - 1) {
						message.append(arg);
						message.append(":");
						message.append("<");// <引数の型>
						message.append(arg == null ? null : arg.getClass().getCanonicalName());
						message.append(">");
						message.append(", ");
					} else {
						message.append(arg);
						message.append(":");
						message.append("<");// <引数の型>
						message.append(arg == null ? null : arg.getClass().getCanonicalName());
						message.append(">");
					}
					count += 1;
				}
			}
			message.append("]");

			// メソッドを実行する旨のログを出力
			System.out.println(message.toString());

			if (target == null) {
				// バインドされたターゲットがない場合、ダミーのレスポンスを返す
				Class<?> returnType = method.getReturnType();
				// Each primitive type gets its own wrapper, because a proxy throws if null or a
				// differently boxed value comes back for a primitive return type.
				if (int.class.equals(returnType)) {
					return 0;
				} else if (byte.class.equals(returnType)) {
					return (byte) 0;
				} else if (short.class.equals(returnType)) {
					return (short) 0;
				} else if (long.class.equals(returnType)) {
					return 0L;
				} else if (float.class.equals(returnType)) {
					return 0f;
				} else if (double.class.equals(returnType)) {
					return 0d;
				} else if (char.class.equals(returnType)) {
					return (char) 0;
				} else if (boolean.class.equals(returnType)) {
					return false;
				} else {
					return null;
				}
			} else {
				// ターゲットが存在する場合、メソッドを呼び出した結果を取得し、返す
				try {
					return method.invoke(target, args);
				} catch (InvocationTargetException e) {
					// The target's own exception goes to the caller unwrapped.
					throw e.getCause();
				}
			}
		}
	}
}
