/*
 * Reflection helpers that derive JavaBeans-style property information from method names and
 * signatures, plus lookups for generic type arguments, directly listed interfaces and annotated
 * members. PREFIX classifies a method name by its leading get, set or is and converts between
 * method names and property names. AttributeContext's constructor uses PREFIX to turn one method
 * into a property record, looking up the matching accessor in the same class with
 * getDeclaredMethod. getContexts builds one record per declared method into a TreeSet ordered by
 * AttributeContext's compare, so a getter and a setter that produce equal records collapse into
 * one entry. AttributeContextComparator repeats that ordering as a single reusable Comparator
 * instance.
 */
package org.galnelia.nuda.tools.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reflection を用いる操作のためのユーティリティクラス。
 * 
 * 
 */
public class ReflectUtil {

	/**
	 * 属性についての JavaBeans タイプのプレフィックス指定。
	 * 
	 * 
	 */
	public static enum PREFIX {
		/**
		 * Used for names starting with get; camelCaseOf strips three characters.
		 */
		GETTER {
			@Override
			public String prefix() {
				return GETTER_PREFIX;
			}
		},
		/**
		 * Used for names starting with is; camelCaseOf strips two characters, and AttributeContext
		 * accepts it only with a primitive boolean return.
		 */
		GETTER_BOOL {
			@Override
			public String prefix() {
				return GETTER_BOOL_PREFIX;
			}
		},
		/**
		 * Used for names starting with set; shares the three-character stripping path with GETTER.
		 */
		SETTER {
			@Override
			public String prefix() {
				return SETTER_PREFIX;
			}
		},
		/**
		 * Fallback for names without a known prefix; both conversions return the input unchanged,
		 * except that camelCaseTo still maps null or empty to an empty string.
		 */
		OTHER {
			@Override
			public String prefix() {
				return "";
			}
		};

		/**
		 * Enum constant constructors cannot read these static fields, but the constant bodies read
		 * them only when prefix() is called, after the enum is initialized.
		 */
		private static String GETTER_PREFIX = "get";

		private static String GETTER_BOOL_PREFIX = "is";

		private static String SETTER_PREFIX = "set";

		public abstract String prefix();

		/**
		 * メソッド名から属性名を参照する。
		 * 
		 * @param methodName
		 * @return 属性名
		 */
		public String camelCaseOf(String methodName) {
			if (PREFIX.OTHER.equals(this)) {
				return methodName;
			}
			// Example: isActive drops "is" to give Active, then lowercases the first letter to
			// give active; a name shorter than three characters, such as "is" itself, is returned
			// unchanged because nothing would be left to lowercase.
			if (PREFIX.GETTER_BOOL.equals(this)) {
				if (methodName.length() < 3) {
					return methodName;
				}
				final String suffix = methodName.substring(2, methodName.length());
				final String firstChar = suffix.substring(0, 1).toLowerCase();
				final String otherChar = suffix.substring(1, suffix.length());
				return firstChar + otherChar;
			}
			// GETTER and SETTER both land here: getUserName becomes UserName and then userName,
			// while getURL becomes uRL because only the first character is lowercased; names of
			// three characters or fewer, such as get, are returned as given.
			if (methodName.length() < 4) {
				return methodName;
			}
			final String suffix = methodName.substring(3, methodName.length());
			final String firstChar = suffix.substring(0, 1).toLowerCase();
			final String otherChar = suffix.substring(1, suffix.length());
			return firstChar + otherChar;
		}

		/**
		 * 属性名からメソッド名を参照する。
		 * 
		 * @param propertyName
		 * @return メソッド名
		 */
		public String camelCaseTo(String propertyName) {
			// Null and empty both yield an empty string, so a record with no name produces empty
			// accessor names rather than a bare prefix.
			if (propertyName == null) {
				return "";
			}
			if (propertyName.isEmpty()) {
				return "";
			}
			if (PREFIX.OTHER.equals(this)) {
				return propertyName;
			}
			// Example with SETTER: userName splits into U and serName and becomes setUserName;
			// only the first character is uppercased.
			final String pre = propertyName.substring(0, 1).toUpperCase();
			final String other = propertyName.substring(1, propertyName.length());
			return prefix() + pre + other;
		}

		/**
		 * deffix が付与されたメソッド名から、そのメソッドが指定しているタイプを判別する。
		 * 
		 * 該当するタイプがない場合は OTHER を返す（メソッド名に deffix がない場合もそうなる）。
		 * 
		 * @param methodName
		 * @return 判別された PREFIX タイプ
		 */
		public static PREFIX getPrefix(final String methodName) {
			// Only a startsWith test is made, in the order get, set, is, with no check of the
			// character that follows, so any name beginning with one of these strings takes that
			// type.
			if (methodName.startsWith(GETTER_PREFIX)) {
				return GETTER;
			}
			if (methodName.startsWith(SETTER_PREFIX)) {
				return SETTER;
			}
			if (methodName.startsWith(GETTER_BOOL_PREFIX)) {
				return GETTER_BOOL;
			}
			return OTHER;
		}

	}

	/**
	 * List なフィードからそのジェネレーション型を参照する。
	 * 
	 * @param field
	 * @return
	 */
	public static Class<?> getParameterGenericType(final Field field) {
		if (field == null) {
			return null;
		}
		// The field's declared type must be parameterized, and its first type argument must be a
		// plain class; for a field declared as List<String> this returns String.class.
		final ParameterizedType paramType = (ParameterizedType) field.getGenericType();
		final Type[] types = paramType.getActualTypeArguments();
		return (Class<?>) types[0];
	}

	/**
	 * 対象クラスが対象インターフェースを呈しているかを判定する。
	 * 
	 * @param target
	 * @param intf
	 * @return 対象クラスがインターフェースを呈していたら true
	 * */
	public static boolean isPresentedByInterface(final Class<?> target, final Class<?> intf) {
		boolean isValidClass = false;
		Class<?> current = target;
		// Walks from target up the superclass chain and stops at the class named java.lang.Object;
		// the test compares names rather than Class objects.
		while (current.getName().equals(Object.class.getName()) == false) {
			// getInterfaces lists only the interfaces declared directly on each class, so a match
			// reached through an interface that itself extends intf is not found.
			final Class<?>[] interfaces = current.getInterfaces();
			for (final Class<?> candidate : interfaces) {
				if (candidate.equals(intf)) {
					isValidClass = true;
					break;
				}
			}
			// Leaves the walk as soon as the inner loop has found a match; otherwise the loop
			// continues with the superclass.
			if (isValidClass == true) {
				break;
			}
			current = current.getSuperclass();
		}
		return isValidClass;
	}

	/**
	 * 対象クラスが対象アノテーションを付与されているメソッドを返す。
	 * 
	 * @param cls
	 * @param annotation
	 * @return
	 */
	public static List<Method> getAnnotationPresentedMethods(final Class<?> cls, final Class<? extends Annotation> annotation) {
		// getMethods returns public methods only, inherited ones included, so non-public annotated
		// methods are not collected.
		final Method[] methods = cls.getMethods();
		final List<Method> methodAry = new ArrayList<Method>();
		for (final Method method : methods) {
			if (method.isAnnotationPresent(annotation)) {
				methodAry.add(method);
			}
		}
		return methodAry;
	}

	/**
	 * 対象クラスが対象アノテーションを付与されているフィールドを返す。
	 * 
	 * @param cls
	 * @param annotation
	 * @return
	 */
	public static List<Field> getAnnotationPresentedField(final Class<?> cls, final Class<? extends Annotation> annotation) {
		
		// getDeclaredFields covers every field declared in cls itself, whatever its access
		// modifier.
		final Field[] fields = cls.getDeclaredFields();
		final List<Field> fieldAry = new ArrayList<Field>();
		for (final Field field : fields) {
			if (field.isAnnotationPresent(annotation)) {
				fieldAry.add(field);
			}
		}
		// 親クラスは見ない
		return fieldAry;
	}

	/**
	 * メソッドの戻り値については、Setter については無意味。
	 * 
	 * @param method
	 * @return　戻り値型の型引数， 戻り値型がパラメータ化されていない場合は null
	 */
	public static Class<?>[] getGenericTypeForMethodReturn(final Method method) {
		// Stays null unless a non-empty list of type arguments is found, so callers get null for
		// plain return types and for empty argument lists alike.
		Class<?>[] resultTypes = null;
		final Type aType = method.getGenericReturnType();
		if (aType == null) {
			return resultTypes;
		}
		ParameterizedType paramType = null;
		try {
			// For a non-generic return type such as String the returned Type is a Class, the cast
			// throws ClassCastException, and paramType stays null.
			paramType = (ParameterizedType) aType;
		} catch (final Exception e) {
			// 可能性のある例外はすべて catch する（RuntimeException をキャッチする）
		}
		if (paramType == null) {
			return resultTypes;
		}
		final Type[] types = paramType.getActualTypeArguments();
		if (types == null) {
			return resultTypes;
		}
		if (types.length < 1) {
			return resultTypes;
		}
		// Example: a method returning Map<String, Integer> yields {String.class, Integer.class};
		// each argument must be a plain class for the cast below to hold.
		resultTypes = new Class<?>[types.length];
		int count = 0;
		for (final Type type : types) {
			resultTypes[count] = (Class<?>) type;
			count++;
		}
		return resultTypes;
	}

	/**
	 * クラスの属性情報に関する情報を搭載するコンテキストクラス。
	 * 
	 * 
	 */
	public static class AttributeContext implements Comparator<AttributeContext>, Comparable<AttributeContext> {
		/**
		 * Property name derived from the method name through its PREFIX.
		 */
		protected String attributeName;
		/**
		 * Getter return type or setter parameter type; stays null for methods rejected before
		 * those branches or classified as OTHER.
		 */
		protected Class<?> presentedClass;
		/**
		 * True when an is-style boolean accessor is involved: either the method is such an
		 * accessor, or it is a boolean setter whose is-getter exists and returns boolean.
		 */
		protected boolean isBoolPresend;
		/**
		 * True only for a get-style getter; is-style accessors never set this and report through
		 * isBoolPresend instead.
		 */
		protected boolean hasGetter;
		protected boolean hasSetter;
		
		/* (非 Javadoc)
		 * 各 Getter, Setter メソッドが接頭辞を除いた属性名。
		 * <p>
		 * この名前に対して、 <code>getGetterName()</code>
		 * なり、 <code>getSetterName()</code> なりで Getter や
		 * Setter のメソッド名を参照できる。また、
		 * <code>getGetterBoolName()</code> で is で始まる Boolean
		 * タイプ用の Getter のメソッド名を参照することができる。
		 * </p>
		 * 
		 * @return 接頭辞を除いた属性名
		 */
		public String getAttributeName() {
			return attributeName;
		}

		/* (非 Javadoc)
		 * @return 属性のゲッター名*/
		public String getGetterName() {
			// Example: attributeName userName gives getUserName; a null or empty name gives an
			// empty string.
			return PREFIX.GETTER.camelCaseTo(attributeName);
		}
		
		/* (非 Javadoc)
		 * @return 属性の is  で始まるブール値用のゲッター名*/
		public String getGetterBoolName() {
			return PREFIX.GETTER_BOOL.camelCaseTo(attributeName);
		}

		/* (非 Javadoc)
		 * @return 属性のセッター名
		 */
		public String getSetterName() {
			return PREFIX.SETTER.camelCaseTo(attributeName);
		}

		/* (非 Javadoc)
		 * @return この属性のbooelanタイプな getter を持っているか (isXXXなやつ) */
		public boolean isBoolPresend() {
			return isBoolPresend;
		}

		/* (非 Javadoc)
		 * @return この属性の getter を持っているか
		 * */
		public boolean isHasGetter() {
			return hasGetter;
		}

		/* (非 Javadoc)
		 * @return この属性の setter を持っているか
		 */
		public boolean isHasSetter() {
			return hasSetter;
		}

		/* (非 Javadoc)
		 * @return この属性が表すクラス */
		public Class<?> getPresentedClass() {
			return presentedClass;
		}

		/**
		 * この属性の初期値を返す。
		 * @return　プリミティブなど。 null を返す場合もある。 */
		public Object getInitialValue() {
			// Mirrors the default values of Java fields, except that char yields a space instead
			// of the zero character; presentedClass must already be set, which records for
			// rejected or OTHER methods do not do.
			Object result = null;
			// void.class also reports isPrimitive, matches none of the branches below and so
			// yields null.
			if (presentedClass.isPrimitive()) {
				if (presentedClass.equals(int.class)) {
					result = 0;
				} else if (presentedClass.equals(long.class)) {
					result = 0L;
				} else if (presentedClass.equals(float.class)) {
					result = 0f;
				} else if (presentedClass.equals(double.class)) {
					result = 0.0d;
				} else if (presentedClass.equals(byte.class)) {
					result = (byte) 0;
				} else if (presentedClass.equals(short.class)) {
					result = (short) 0;
				} else if (presentedClass.equals(char.class)) {
					result = ' ';
				} else if (presentedClass.equals(boolean.class)) {
					result = false;
				}
			} else { // Object なタイプ
				result = null;
			}
			return result;
		}

		/**
		 * cls が null の場合は空配列を、それ以外は null を返す。
		 * 
		 * @param cls
		 * @return 空配列または null
		 */
		public static AttributeContext[] getSetterSummary(final Class<?> cls) {
			AttributeContext[] contextAry = null;
			if (cls == null) {
				contextAry = new AttributeContext[0];
			}
			return contextAry;
		}

		/**
		 * cls が null の場合は空配列を、それ以外は null を返す。
		 * 
		 * @param cls
		 * @return 空配列または null
		 */
		public static AttributeContext[] getGetterSummary(final Class<?> cls) {
			AttributeContext[] contextAry = null;
			if (cls == null) {
				contextAry = new AttributeContext[0];
			}
			return contextAry;
		}

		/**
		 * cls が null の場合は空配列を、それ以外は null を返す。
		 * 
		 * @param cls
		 * @return 空配列または null
		 */
		public static AttributeContext[] getAccessorSummary(final Class<?> cls) {
			AttributeContext[] contextAry = null;
			if (cls == null) {
				contextAry = new AttributeContext[0];
			}
			return contextAry;
		}

		/**
		 * cls が null の場合は空配列を、それ以外は null を返す。
		 * 
		 * @param cls
		 * @return 空配列または null
		 */
		public static AttributeContext[] getOperatorSummary(final Class<?> cls) {
			AttributeContext[] contextAry = null;
			if (cls == null) {
				contextAry = new AttributeContext[0];
			}
			return contextAry;
		}

		/**
		 * 対象クラスが宣言しているメソッドそれぞれの AttributeContext を返す。
		 * 
		 * @param cls
		 * @return 対象クラスが持っている AttributeContext のセット
		 * */
		public static Set<AttributeContext> getContexts(final Class<?> cls) {
			// Ordering uses compare, which returns 0 only for equal contexts, so getFoo and setFoo
			// both stay unless their contexts are equal.
			final Set<AttributeContext> result = new TreeSet<AttributeContext>();

			if (cls == null) {
				return result;
			}

			// getDeclaredMethods includes the non-public and static methods of cls but none
			// inherited; each gets a record, and those the constructor rejects carry only a name
			// and can be filtered out with isValidProperty.
			for (final Method method : cls.getDeclaredMethods()) {
				final AttributeContext attr = new AttributeContext(method, cls);
				result.add(attr);
			}
			return result;
		}

		/**
		 * メソッドと宣言クラスから属性情報を構築する。
		 * 
		 * @param method
		 * @param cls
		 */
		public AttributeContext(final Method method, final Class<?> cls) {
			// The name and prefix are derived first, so even rejected methods keep an
			// attributeName that compare can sort by.
			final String methodName = method.getName();
			final PREFIX prefix = PREFIX.getPrefix(methodName);
			final String propertyName = prefix.camelCaseOf(methodName);
			attributeName = propertyName;
			if (method == null || cls == null) {
				isBoolPresend = false;
				hasGetter = false;
				hasSetter = false;
				return;
			}
			// Non-public methods are rejected unless cls is an interface; all flags stay false and
			// presentedClass stays null.
			if (!Modifier.isPublic(method.getModifiers()) && cls.isInterface() == false) {
				isBoolPresend = false;
				hasGetter = false;
				hasSetter = false;
				return;
			}
			if (Modifier.isStatic(method.getModifiers())) {
				isBoolPresend = false;
				hasGetter = false;
				hasSetter = false;
				return;
			}
			switch (prefix) {
				case GETTER: {
					// A getter must take no arguments; getFoo(int) is rejected entirely.
					final Class<?>[] parameterTypes = method.getParameterTypes();
					if (parameterTypes != null && parameterTypes.length > 0) {
						isBoolPresend = false;
						hasGetter = false;
						hasSetter = false;
						return;
					}
					hasGetter = true;
					final String setterMethodName = PREFIX.SETTER.camelCaseTo(propertyName);
					final Class<?> returnType = method.getReturnType();
					final boolean isBool = returnType.equals(boolean.class);
					presentedClass = returnType;
					try {
						// getDeclaredMethod searches only cls itself, so a setter inherited from a
						// superclass leaves hasSetter false; the setter's return type is not
						// checked on this path.
						cls.getDeclaredMethod(setterMethodName, returnType); // 対応する Setter
						hasSetter = true;
					} catch (final SecurityException e) {
						hasSetter = false;
					} catch (final NoSuchMethodException e) {
						hasSetter = false;
					}
					break;
				}
				case GETTER_BOOL: {
					final Class<?>[] parameterTypes = method.getParameterTypes();
					if (parameterTypes != null && parameterTypes.length > 0) {
						isBoolPresend = false;
						hasGetter = false;
						hasSetter = false;
						return;
					}
					final Class<?> returnType = method.getReturnType();
					presentedClass = returnType;
					// Only primitive boolean counts; isFoo returning Boolean or any other type
					// gives a record with all flags false.
					if (returnType.equals(boolean.class)) {
						final String setterMethodName = PREFIX.SETTER.camelCaseTo(propertyName);
						try {
							final Method setterM = cls.getDeclaredMethod(setterMethodName, returnType);
							// Once the is-getter qualifies, isBoolPresend is true on every path of
							// this try; only hasSetter depends on finding setFoo(boolean) with a
							// void return.
							if (setterM.getReturnType().equals(void.class)) { // void
								isBoolPresend = true;
								hasGetter = false;
								hasSetter = true;
							} else { // void じゃないぞ です
								// この場合の Setter は invalid Setter ... とみなしたい
								isBoolPresend = true;
								hasGetter = false;
								hasSetter = false;
							}
						} catch (final SecurityException e) {
							isBoolPresend = true;
							hasGetter = false;
							hasSetter = false;
						} catch (final NoSuchMethodException e) {
							isBoolPresend = true;
							hasGetter = false;
							hasSetter = false;
						}
					} else {
						isBoolPresend = false;
						hasGetter = false;
						hasSetter = false;
					}
					break;
				}
				case SETTER: {
					final Class<?>[] parameterTypes = method.getParameterTypes();
					// Exactly one parameter is required; setFoo() or setFoo(a, b) gives all flags
					// false with presentedClass left unset.
					if (parameterTypes != null && parameterTypes.length == 1) {
						final Class<?> parameterType = parameterTypes[0];
						presentedClass = parameterType;
						// Boolean setters look for the is-getter and other setters for the
						// get-getter; hasSetter is true on every path below.
						if (parameterType.equals(boolean.class)) { // ブール値の setter
							final String getterBoolMethodName = PREFIX.GETTER_BOOL.camelCaseTo(propertyName);
							try {
								final Method getterBoolM = cls.getDeclaredMethod(getterBoolMethodName);
								// Example: setActive(boolean) with isActive() returning boolean
								// gives name active, is and set true, class boolean, the same
								// record that isActive produces when setActive returns void, so
								// getContexts keeps one entry.
								if (getterBoolM.getReturnType().equals(boolean.class)) {
									isBoolPresend = true;
									hasGetter = false;
									hasSetter = true;
								} else {
									isBoolPresend = false;
									hasGetter = false;
									hasSetter = true;
								}
							} catch (final SecurityException e) {
								isBoolPresend = false;
								hasGetter = false;
								hasSetter = true;
							} catch (final NoSuchMethodException e) {
								isBoolPresend = false;
								hasGetter = false;
								hasSetter = true;
							}
						} else {
							final String getterMethodName = PREFIX.GETTER.camelCaseTo(propertyName);
							try {
								final Method getterM = cls.getDeclaredMethod(getterMethodName);
								if (getterM.getParameterTypes().length != 0) {
									// 引数つきの getter です みたいな
									isBoolPresend = false;
									hasGetter = false;
									hasSetter = true;
								} else {
									// Types must match exactly, so setCount(int) with getCount()
									// returning Integer leaves hasGetter false; when they match,
									// this record equals the getter's own (name count, get and set
									// true, class int).
									if (getterM.getReturnType().equals(presentedClass)) {
										isBoolPresend = false;
										hasGetter = true;
										hasSetter = true;
									} else {
										// Setter 引数タイプと Getter 戻りタイプのミスマッチ
										// 　です みたいな
										isBoolPresend = false;
										hasGetter = false;
										hasSetter = true;
									}
								}
							} catch (final SecurityException e) {
								isBoolPresend = false;
								hasGetter = false;
								hasSetter = true;
							} catch (final NoSuchMethodException e) {
								isBoolPresend = false;
								hasGetter = false;
								hasSetter = true;
							}
						}
					} else {
						isBoolPresend = false;
						hasGetter = false;
						hasSetter = false;
					}
					break;
				}
				// OTHER methods keep all flags false and presentedClass null, so isValidProperty
				// reports them as invalid.
				default: {
					break;
				}
			}
		}

		/**
		 * @return 有効なプロパティ（Getter や isXXX などで始まるメソッド）か。 */
		public boolean isValidProperty() {
			// A record is valid when any one flag is set, so a setter alone or an is-getter alone
			// counts.
			if (hasGetter == false && hasSetter == false && isBoolPresend == false) {
				return false;
			}
			return true;
		}

		@Override
		public String toString() {
			// Also serves as the tie-breaker in compare, so changing this format changes the order
			// of same-named records.
			return new StringBuilder().append("attribute name[").append(attributeName).append("]")
					.append(" presented[").append(presentedClass == null ? null : presentedClass.getCanonicalName()).append("]").append(" get[").append(hasGetter)
					.append("]").append(" set[").append(hasSetter).append("]").append(" is[").append(isBoolPresend).append("]")
					.toString();
		}

		@Override
		public int hashCode() {
			// Uses the same five fields as equals, so equal records always get equal hash codes.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((attributeName == null) ? 0 : attributeName.hashCode());
			result = prime * result + (hasGetter ? 1231 : 1237);
			result = prime * result + (hasSetter ? 1249 : 1259);
			result = prime * result + (isBoolPresend ? 1277 : 1279);
			result = prime * result + ((presentedClass == null) ? 0 : presentedClass.hashCode());
			return result;
		}

		@Override
		public boolean equals(final Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			final AttributeContext other = (AttributeContext) obj;
			if (attributeName == null) {
				if (other.attributeName != null) {
					return false;
				}
			} else if (!attributeName.equals(other.attributeName)) {
				return false;
			}
			if (hasGetter != other.hasGetter) {
				return false;
			}
			if (hasSetter != other.hasSetter) {
				return false;
			}
			if (isBoolPresend != other.isBoolPresend) {
				return false;
			}
			if (presentedClass == null) {
				if (other.presentedClass != null) {
					return false;
				}
			} else if (!presentedClass.equals(other.presentedClass)) {
				return false;
			}
			return true;
		}

		@Override
		public int compare(final AttributeContext o1, final AttributeContext o2) {
			// Equal objects give 0. Unequal objects with the same name are ordered by the other
			// fields as toString shows them, so a sorted set keeps both.
			if (o1.equals(o2)) {
				return 0;
			}
			final String s1 = o1.getAttributeName();
			final String s2 = o2.getAttributeName();
			final int result = s1.compareTo(s2);
			return result != 0 ? result : o1.toString().compareTo(o2.toString());
		}

		/**
		 * Delegating to compare keeps the natural ordering used by the TreeSet in getContexts
		 * identical to the Comparator ordering.
		 */
		@Override
		public int compareTo(final AttributeContext o) {
			return compare(this, o);
		}

	}

	/**
	 * {@link AttributeContext} オブジェクトを整列するための Comparator.
	 * 
	 * 
	 */
	public static class AttributeContextComparator implements Comparator<ReflectUtil.AttributeContext> {
		/**
		 * Created lazily by getInstance; the private constructor leaves that method as the only
		 * way to obtain an instance.
		 */
		private static AttributeContextComparator ME;

		private AttributeContextComparator() {
		}

		@Override
		public int compare(final ReflectUtil.AttributeContext o1, final ReflectUtil.AttributeContext o2) {
			// Same ordering as AttributeContext.compare: name first, then toString text, with 0
			// only for equal records.
			if (o1.equals(o2)) {
				return 0;
			}
			final String s1 = o1.getAttributeName();
			final String s2 = o2.getAttributeName();
			final int result = s1.compareTo(s2);
			return result != 0 ? result : o1.toString().compareTo(o2.toString());
		}

		/**
		 * シングルトンインスタンスを返す。
		 * 
		 * @return
		 */
		public static AttributeContextComparator getInstance() {
			// The first call creates the instance and later calls return that same object.
			if (ME == null) {
				ME = new AttributeContextComparator();
			}
			return ME;
		}
	}

	/**
	 * The first seven values are the multiplier and boolean constants used in
	 * AttributeContext.hashCode, in the same order.
	 */
	public static final int[] PRIME = { 31, 1231, 1237, 1249, 1259, 1277, 1279, 1283, 1289, 1291, 1297, 1301, 1303, 1307, 1319 };

	public static void main(final String[] args) {
	}

}
