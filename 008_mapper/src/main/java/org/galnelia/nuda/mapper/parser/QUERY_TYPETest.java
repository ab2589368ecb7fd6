/*
 * Checks how QUERY_TYPE.is maps a word to an enum constant. The six words select, insert, update,
 * delete, create and other must map to their constants in both lower and upper case. Unrecognised
 * words must map to OTHER, while null and empty input must throw SQLMapperException.
 */
package org.galnelia.nuda.mapper.parser;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.galnelia.nuda.mapper.SQLMapperException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class QUERY_TYPETest extends TestCase {

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testIsSelect01() {
		QUERY_TYPE t = QUERY_TYPE.is("select");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.SELECT));
	}

	@Test
	public void testIsInsert01() {
		QUERY_TYPE t = QUERY_TYPE.is("insert");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.INSERT));
	}

	@Test
	public void testIsUpdate01() {
		QUERY_TYPE t = QUERY_TYPE.is("update");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.UPDATE));
	}

	@Test
	public void testIsDelete01() {
		QUERY_TYPE t = QUERY_TYPE.is("delete");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.DELETE));
	}

	@Test
	public void testIsCreate01() {
		QUERY_TYPE t = QUERY_TYPE.is("create");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.CREATE));
	}

	@Test
	public void testIsOther01() {
		QUERY_TYPE t = QUERY_TYPE.is("other");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.OTHER));
	}

	@Test
	public void testIsSelect02() {
		// Same keywords as the lower-case tests above, so together they require the lookup to
		// ignore case.
		QUERY_TYPE t = QUERY_TYPE.is("SELECT");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.SELECT));
	}

	@Test
	public void testIsInsert02() {
		QUERY_TYPE t = QUERY_TYPE.is("INSERT");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.INSERT));
	}

	@Test
	public void testIsUpdate02() {
		QUERY_TYPE t = QUERY_TYPE.is("UPDATE");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.UPDATE));
	}

	@Test
	public void testIsDelete02() {
		QUERY_TYPE t = QUERY_TYPE.is("DELETE");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.DELETE));
	}

	@Test
	public void testIsCreate02() {
		QUERY_TYPE t = QUERY_TYPE.is("CREATE");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.CREATE));
	}

	@Test
	public void testIsOther02() {
		QUERY_TYPE t = QUERY_TYPE.is("OTHER");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.OTHER));
	}

	@Test
	public void testIsNOP01() {
		// A word that is no known keyword, such as abc123, must fall back to OTHER rather than
		// throw, even though the test name says NOP.
		QUERY_TYPE t = QUERY_TYPE.is("abc123");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.OTHER));
	}

	@Test
	public void testIsNOP02() {
		QUERY_TYPE t = QUERY_TYPE.is("ABC123");
		Assert.assertEquals(true, t.equals(QUERY_TYPE.OTHER));
	}

	@Test
	public void testIsQueryTypeIsNull() {
		// Assert.fail raises an Error, not an Exception, so when is returns normally the failure
		// escapes this catch and fails the test.
		try {
			QUERY_TYPE.is(null);
			Assert.fail();
		} catch (Exception e) {
			// The test passes only when the thrown exception is a SQLMapperException; subclasses
			// count as well because instanceof is used.
			if (e instanceof SQLMapperException) {
				Assert.assertTrue(true);
			} else {
				// Any other exception type fails the test, with its class name as the message so
				// the wrong type shows in the report.
				Assert.fail(e.getClass().getCanonicalName());
			}
		}
	}

	@Test
	public void testIsQueryTypeIsEmpty() {
		try {
			// Empty input must be rejected the same way as null rather than falling back to OTHER
			// like an unknown word.
			QUERY_TYPE.is("");
			Assert.fail();
		} catch (Exception e) {
			if (e instanceof SQLMapperException) {
				Assert.assertTrue(true);
			} else {
				Assert.fail(e.getClass().getCanonicalName());
			}
		}
	}

}
