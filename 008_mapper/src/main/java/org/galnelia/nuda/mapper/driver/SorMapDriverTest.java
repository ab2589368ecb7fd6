/*
 * Checks how SorMapDriver behaves as a JDBC driver. Each test builds its own driver and shares no
 * state, so the tests can run in any order. The connect tests expect a server at localhost:3306
 * with the world schema. With valid root credentials and a subProtocol, given either in the URL
 * query or in the Properties, connect must return an SQLInterfaceConnection. A wrong user, a wrong
 * password, a missing subProtocol or an unknown subProtocol must raise SQLException. The remaining
 * tests pin down which URLs are accepted, which properties are reported, the fixed version numbers
 * and the compliance answer.
 */
package org.galnelia.nuda.mapper.driver;

import java.sql.Connection;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * <code>SorMapDriver</code>のテストケースです。
 *
 */
public class SorMapDriverTest extends TestCase {

	/**
	 * 初期化メソッド
	 *
	 * @throws Exception 例外
	 */
	@Before
	public void setUp() throws Exception {
	}

	/**
	 * 終了メソッド
	 *
	 * @throws Exception 例外
	 */
	@After
	public void tearDown() throws Exception {
	}

	/**
	 * SorMapDriver#connectで適切にConnectionが作成できることのテストを行います。
	 */
	@Test
	public void testConnect01_valid() {
		SorMapDriver d = new SorMapDriver();
		// subProtocol travels as a URL query parameter here, so the Properties carry only the
		// credentials.
		String url = "jdbc:sormap://localhost:3306/world?subProtocol=mysql";

		Properties prop = new Properties();
		prop.put("user", "root");
		prop.put("password", "YOUR_DB_PASSWORD");

		try {
			// Any SQLException, such as a refused login, goes to the catch and fails the test with
			// the driver's message.
			Connection con = d.connect(url, prop);
			// fail throws, so a null connection stops the test here, before the instanceof check
			// could run on null.
			if(con == null){
				Assert.fail("connection=null");
			}
			// The returned object must be an SQLInterfaceConnection; any other Connection type
			// fails the test.
			if(con instanceof SQLInterfaceConnection){
				Assert.assertTrue(true);
			}else{
				Assert.fail("connection=not equal SQLInterfaceConnection");
			}
			// Closing releases the session opened by the successful connect.
			con.close();
		} catch (SQLException e) {
			Assert.fail(e.getMessage());
		}
	}

	/**
	 * SorMapDriver#connectで適切にConnectionが作成できることのテストを行います。
	 */
	@Test
	public void testConnect02_valid() {
		SorMapDriver d = new SorMapDriver();
		String url = "jdbc:sormap://localhost:3306/world";

		Properties prop = new Properties();
		prop.put("user", "root");
		prop.put("password", "YOUR_DB_PASSWORD");
		// The target is the same as in testConnect01, but subProtocol comes from the Properties,
		// so the driver must accept either source.
		prop.put("subProtocol", "mysql");

		try {
			Connection con = d.connect(url, prop);
			if(con == null){
				Assert.fail("connection=null");
			}
			if(con instanceof SQLInterfaceConnection){
				Assert.assertTrue(true);
			}else{
				Assert.fail("connection=not equal SQLInterfaceConnection");
			}
			con.close();
		} catch (SQLException e) {
			Assert.fail(e.getMessage());
		}
	}

	/**
	 * SorMapDriver#connectによるConnection作成が不正であることを確認するテストです。
	 */
	@Test
	public void testConnect03_invalid() {
		SorMapDriver d = new SorMapDriver();
		String url = "jdbc:sormap://localhost:3306/world";

		Properties prop = new Properties();
		// Only the user differs from testConnect02, which makes the user the single cause of the
		// expected SQLException.
		prop.put("user", "invaliduser");
		prop.put("password", "YOUR_DB_PASSWORD");
		prop.put("subProtocol", "mysql");

		try {
			d.connect(url, prop);
			// Reached only if connect returned without throwing. fail raises AssertionFailedError,
			// which is not an SQLException, so the catch below does not swallow it.
			Assert.fail();
		} catch (SQLException e) {
			Assert.assertTrue("", true);
		}
	}

	/**
	 * SorMapDriver#connectによるConnection作成が不正であることを確認するテストです。
	 */
	@Test
	public void testConnect04_invalid() {
		SorMapDriver d = new SorMapDriver();
		String url = "jdbc:sormap://localhost:3306/world";

		Properties prop = new Properties();
		prop.put("user", "root");
		// Only the password differs from the valid case in testConnect02.
		prop.put("password", "invalidpass");
		prop.put("subProtocol", "mysql");

		try {
			d.connect(url, prop);
			Assert.fail();
		} catch (SQLException e) {
			Assert.assertTrue("", true);
		}
	}

	/**
	 * SorMapDriver#connectによるConnection作成が不正であることを確認するテストです。
	 */
	@Test
	public void testConnect05_invalid() {
		SorMapDriver d = new SorMapDriver();
		String url = "jdbc:sormap://localhost:3306/world";

		Properties prop = new Properties();
		prop.put("user", "root");
		// Neither the URL nor the Properties name a subProtocol, so connect must throw instead of
		// returning a connection.
		prop.put("password", "YOUR_DB_PASSWORD");

		try {
			d.connect(url, prop);
			Assert.fail();
		} catch (SQLException e) {
			Assert.assertTrue("", true);
		}
	}

	/**
	 * SorMapDriver#connectによるConnection作成が不正であることを確認するテストです。
	 */
	@Test
	public void testConnect06_invalid() {
		SorMapDriver d = new SorMapDriver();
		String url = "jdbc:sormap://localhost:3306/world";

		Properties prop = new Properties();
		prop.put("user", "root");
		prop.put("password", "YOUR_DB_PASSWORD");
		// The value 'test' is not one the driver accepts, so connect must end in SQLException.
		prop.put("subProtocol", "test");

		try {
			d.connect(url, prop);
			Assert.fail();
		} catch (SQLException e) {
			Assert.assertTrue("", true);
		}
	}

	@Test
	public void testAcceptsURL01_valid() {
		SorMapDriver d = new SorMapDriver();
		String url = "jdbc:sormap://localhost:3306/testdb?subProtocol=mysql";
		try {
			// acceptsURL must return true for the sormap scheme with a subProtocol query.
			Assert.assertTrue("acceptsURL不正", d.acceptsURL(url));
		} catch (SQLException e) {
			Assert.fail(e.getMessage());
		}
	}

	@Test
	public void testAcceptsURL02_invalid() {
		SorMapDriver d = new SorMapDriver();
		// 'jdbc:sormap2' begins with the text 'jdbc:sormap', so the driver must match the scheme
		// as a whole token; a bare startsWith check would return true here and break this test.
		String url = "jdbc:sormap2://localhost:3306/testdb?subProtocol=mysql";
		try {
			Assert.assertTrue("acceptsURL不正:subProtocol不正", !d.acceptsURL(url));
		} catch (SQLException e) {
			Assert.fail(e.getMessage());
		}
	}

	@Test
	public void testGetPropertyInfo01_valid() {
		SorMapDriver d = new SorMapDriver();
		String url = "jdbc:sormap://localhost:3306/world";

		Properties prop = new Properties();
		prop.put("user", "root");
		prop.put("password", "YOUR_DB_PASSWORD");
		prop.put("subProtocol", "mysql");

		try {
			// Each returned entry must be one of user (required), password (required) or
			// subProtocol (optional), carrying the value that was supplied. Any other name, or a
			// different required flag, falls to the final else and fails.
			DriverPropertyInfo[] infos = d.getPropertyInfo(url, prop);
			// The loop checks only the entries that are present, so it does not demand that all
			// three appear.
			for(DriverPropertyInfo info : infos){
				if("user".equals(info.name) && info.required){
					if(info.value.equals("root")){
						Assert.assertTrue(true);
					}else{
						Assert.fail("DriverPropertyInfo不正");
					}
				}else if("password".equals(info.name) && info.required){
					if(info.value.equals("YOUR_DB_PASSWORD")){
						Assert.assertTrue(true);
					}else{
						Assert.fail("DriverPropertyInfo不正");
					}
				}else if("subProtocol".equals(info.name) && info.required == false){
					if(info.value.equals("mysql")){
						Assert.assertTrue(true);
					}else{
						Assert.fail("DriverPropertyInfo不正");
					}
				}else{
					Assert.fail("DriverPropertyInfo不正");
				}
			}
		} catch (SQLException e) {
			Assert.fail(e.getMessage());
		}
	}

	@Test
	public void testGetPropertyInfo02_valid() {
		SorMapDriver d = new SorMapDriver();
		// A subProtocol given only in the URL query must still be reported, with the value mysql,
		// as an optional entry.
		String url = "jdbc:sormap://localhost:3306/world?subProtocol=mysql";

		Properties prop = new Properties();
		prop.put("user", "root");
		prop.put("password", "YOUR_DB_PASSWORD");

		try {
			DriverPropertyInfo[] infos = d.getPropertyInfo(url, prop);
			for(DriverPropertyInfo info : infos){
				if("user".equals(info.name) && info.required){
					if(info.value.equals("root")){
						Assert.assertTrue(true);
					}else{
						Assert.fail("DriverPropertyInfo不正");
					}
				}else if("password".equals(info.name) && info.required){
					if(info.value.equals("YOUR_DB_PASSWORD")){
						Assert.assertTrue(true);
					}else{
						Assert.fail("DriverPropertyInfo不正");
					}
				}else if("subProtocol".equals(info.name) && info.required == false){
					if(info.value.equals("mysql")){
						Assert.assertTrue(true);
					}else{
						Assert.fail("DriverPropertyInfo不正");
					}
				}else{
					Assert.fail("DriverPropertyInfo不正");
				}
			}
		} catch (SQLException e) {
			Assert.fail(e.getMessage());
		}
	}

	@Test
	public void testGetPropertyInfo03_invalid() {
		SorMapDriver d = new SorMapDriver();
		String url = "jdbc:sormap://localhost:3306/world";

		Properties prop = new Properties();
		prop.put("user", "root");
		prop.put("password", "YOUR_DB_PASSWORD");

		try {
			// With no subProtocol anywhere, either outcome passes: the catch accepts an
			// SQLException, or the entries are checked with the subProtocol value left open.
			DriverPropertyInfo[] infos = d.getPropertyInfo(url, prop);
			for(DriverPropertyInfo info : infos){
				if("user".equals(info.name) && info.required){
					if(info.value.equals("root")){
						Assert.assertTrue(true);
					}else{
						Assert.fail("DriverPropertyInfo不正");
					}
				}else if("password".equals(info.name) && info.required){
					if(info.value.equals("YOUR_DB_PASSWORD")){
						Assert.assertTrue(true);
					}else{
						Assert.fail("DriverPropertyInfo不正");
					}
				}else if("subProtocol".equals(info.name) && info.required == false){
					// 任意項目のsubProtocolは値を問わない
				}else{
					Assert.fail("DriverPropertyInfo不正");
				}
			}
		} catch (SQLException e) {
			Assert.assertTrue(true);
		}
	}

	@Test
	public void testGetMajorVersion() {
		SorMapDriver d = new SorMapDriver();
		// The driver reports version 0.0, so both the major and the minor number must be 0.
		Assert.assertEquals(0, d.getMajorVersion());
	}

	@Test
	public void testGetMinorVersion() {
		SorMapDriver d = new SorMapDriver();
		Assert.assertEquals(0, d.getMinorVersion());
	}

	/**
	 * {@link SorMapDriver#jdbcCompliant()} はjdbcCompliantを満たさないと判定することを確認します。
	 */
	@Test
	public void testJdbcCompliant() {
		SorMapDriver d = new SorMapDriver();
		// jdbcCompliant must return false.
		Assert.assertTrue(!d.jdbcCompliant());
	}
}
