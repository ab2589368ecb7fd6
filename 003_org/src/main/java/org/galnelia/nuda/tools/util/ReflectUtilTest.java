/*
 * Exercises ReflectUtil against the nested Parent and Child classes. It covers annotated field and
 * method lookup, the PREFIX accessor-name rules, generic type arguments of fields and return
 * types, and AttributeContext summaries of getter and setter pairs. Child's members are arranged
 * so that each assertion separates one rule: private versus package-private, declared versus
 * inherited, or getters with and without setters.
 */
package org.galnelia.nuda.tools.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

import org.galnelia.nuda.tools.util.ReflectUtil.AttributeContext;
import org.galnelia.nuda.tools.util.ReflectUtil.PREFIX;
import org.galnelia.nuda.tools.util.mock.TestBean;

public class ReflectUtilTest extends TestCase {

	/**
	 * Without RUNTIME retention, reflection cannot see the annotation and every lookup below would
	 * come back empty.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@interface Marked {
	}

	public static class Parent {
		@Marked
		public String parentField;

		@Marked
		public void parentMethod() {
		}
	}

	public static class Child extends Parent {
		@Marked
		private String childField;

		private String plainField;

		@Marked
		public void childMethod() {
		}

		@Marked
		void packageMethod() {
		}

		public List<String> names;

		public Map<String, Integer> getMap() {
			return null;
		}

		public String getName() {
			return null;
		}

		public void setName(String name) {
		}

		public boolean isFlag() {
			return false;
		}

		public void setFlag(boolean flag) {
		}

		public final int getCode() {
			return 0;
		}
	}

	public void testAnnotatedFieldsAreDeclaredOnesOnly() {
		// Only childField counts, because parentField is inherited and plainField is unannotated;
		// the lookup therefore uses declared fields, private ones included.
		List<Field> fields = ReflectUtil.getAnnotationPresentedField(Child.class, Marked.class);
		assertEquals(1, fields.size());
		assertEquals("childField", fields.get(0).getName());
	}

	public void testAnnotatedMethodsArePublicOnesWithInherited() {
		// childMethod and the inherited parentMethod are public; packageMethod is left out despite
		// its annotation, so only public methods are looked up.
		List<Method> methods = ReflectUtil.getAnnotationPresentedMethods(Child.class, Marked.class);
		assertEquals(2, methods.size());
		for (Method method : methods) {
			assertTrue(method.getName().equals("childMethod") || method.getName().equals("parentMethod"));
		}
	}

	public void testAccessorNames() {
		assertEquals(PREFIX.GETTER, PREFIX.getPrefix("getFooBar"));
		assertEquals(PREFIX.GETTER_BOOL, PREFIX.getPrefix("isOpen"));
		assertEquals(PREFIX.SETTER, PREFIX.getPrefix("setFooBar"));
		assertEquals(PREFIX.OTHER, PREFIX.getPrefix("run"));
		assertEquals("fooBar", PREFIX.GETTER.camelCaseOf("getFooBar"));
		assertEquals("open", PREFIX.GETTER_BOOL.camelCaseOf("isOpen"));
		// A bare prefix with nothing after it comes back unchanged instead of as an empty name.
		assertEquals("get", PREFIX.GETTER.camelCaseOf("get"));
		assertEquals("setFooBar", PREFIX.SETTER.camelCaseTo("fooBar"));
		// A null name gives an empty string, not a setter name.
		assertEquals("", PREFIX.SETTER.camelCaseTo(null));
	}

	public void testGenericTypes() throws Exception {
		assertEquals(String.class, ReflectUtil.getParameterGenericType(Child.class.getField("names")));
		Class<?>[] types = ReflectUtil.getGenericTypeForMethodReturn(Child.class.getMethod("getMap"));
		assertEquals(String.class, types[0]);
		assertEquals(Integer.class, types[1]);
		// getName returns a plain String, which has no type arguments, so null is returned.
		assertNull(ReflectUtil.getGenericTypeForMethodReturn(Child.class.getMethod("getName")));
		try {
			// As the failure message says, the field's type argument is a type variable, so
			// treating it as a Class is expected to throw ClassCastException.
			ReflectUtil.getParameterGenericType(TestBean.class.getField("targetField"));
			fail("a type variable is no class");
		} catch (ClassCastException e) {
			// expected
		}
	}

	public void testAccessorSummaries() throws Exception {
		// The context is built from the getter alone but still finds setName on Child, so both
		// flags hold and the type is String.
		AttributeContext name = new AttributeContext(Child.class.getMethod("getName"), Child.class);
		assertEquals("name", name.getAttributeName());
		assertTrue(name.isHasGetter());
		assertTrue(name.isHasSetter());
		assertEquals(String.class, name.getPresentedClass());

		// Starting from the setter also works, and the boolean type marks the property as an
		// is-style one.
		AttributeContext flag = new AttributeContext(Child.class.getMethod("setFlag", boolean.class), Child.class);
		assertTrue(flag.isBoolPresend());
		assertTrue(flag.isHasSetter());

		// A void method without an accessor prefix gives no valid property and no presented class.
		assertFalse(new AttributeContext(Child.class.getMethod("childMethod"), Child.class).isValidProperty());
		assertTrue(new AttributeContext(Child.class.getMethod("childMethod"), Child.class).toString().contains("presented[null]"));
		// Being final does not stop getCode from counting as a getter.
		assertTrue(new AttributeContext(Child.class.getMethod("getCode"), Child.class).isHasGetter());

		Set<AttributeContext> contexts = AttributeContext.getContexts(Child.class);
		// contains relies on AttributeContext equality: a context built separately from getName
		// must equal the one that getContexts produced.
		assertTrue(contexts.contains(name));
		// A null class gives an empty array instead of an exception.
		assertEquals(0, AttributeContext.getAccessorSummary(null).length);
	}
}
