/*
 * Checks that DefaultXMLReader, built with the SQLInterfaceCommand default scope and a Context
 * already holding an empty result bean, turns interface-command.xml into four type and
 * implementation pairs. The three tests differ only in how the file is supplied: as a bare name
 * string, as an InputStream from the context class loader, and as a File path relative to the
 * working directory. Each test builds its own Context and reader, so no state is shared between
 * them. The same four pairs in the same order are expected every time.
 */
package org.galnelia.nuda.mapper.helper.xml;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.galnelia.nuda.tools.xml.Context;
import org.galnelia.nuda.tools.xml.DefaultXMLReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SQLInterfaceCommandXMLTest extends TestCase {

	@Before
	public void setUp() throws Exception {

	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testReadXML() {
		// The Context gets a fresh result bean before the reader is built, so nothing from an
		// earlier test can leak into this one.
		Context<SQLInterfaceCommandResultBean> ctx = new Context<SQLInterfaceCommandResultBean>();
		ctx.setValue(new SQLInterfaceCommandResultBean());
		DefaultXMLReader<SQLInterfaceCommandResultBean> reader = new DefaultXMLReader<SQLInterfaceCommandResultBean>(SQLXMLInterfaceCommandScope.SQLInterfaceCommand.defaultScope(), ctx);
		// Only a name is given here, and DefaultXMLReader decides how to locate it; testReadXML01
		// resolves the same name explicitly through the class loader.
		reader.read("interface-command.xml");
		SQLInterfaceCommandResultBean result = reader.getResult();
		// The beans field is read directly, so this test depends on SQLInterfaceCommandResultBean
		// exposing its list as a visible field.
		List<SQLInterfaceCommandXMLBean> beans = result.beans;
		// Exactly four entries are required; the index reads below would throw
		// IndexOutOfBoundsException on a shorter list before any name could be compared.
		Assert.assertEquals(4, beans.size());
		SQLInterfaceCommandXMLBean b1 = beans.get(0);
		SQLInterfaceCommandXMLBean b2 = beans.get(1);
		SQLInterfaceCommandXMLBean b3 = beans.get(2);
		SQLInterfaceCommandXMLBean b4 = beans.get(3);
		// Each entry pairs an interface class name with its implementation, whose name here is the
		// interface name plus Impl, and the expected order is transaction, connection,
		// auto-commit, manual transaction.
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.TransactionCommand", b1.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.TransactionCommandImpl", b1.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.GetConnectionCommand", b2.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.GetConnectionCommandImpl", b2.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommand", b3.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommandImpl", b3.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommand", b4.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommandImpl", b4.implementation);
	}

	@Test
	public void testReadXML01() {
		Context<SQLInterfaceCommandResultBean> ctx = new Context<SQLInterfaceCommandResultBean>();
		ctx.setValue(new SQLInterfaceCommandResultBean());
		DefaultXMLReader<SQLInterfaceCommandResultBean> reader = new DefaultXMLReader<SQLInterfaceCommandResultBean>(SQLXMLInterfaceCommandScope.SQLInterfaceCommand.defaultScope(), ctx);
		// getResourceAsStream returns null when the name is not on the class path, so the resource
		// must be packaged where the context class loader can see it.
		InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("interface-command.xml");
		reader.read(is);
		SQLInterfaceCommandResultBean result = reader.getResult();
		List<SQLInterfaceCommandXMLBean> beans = result.beans;
		Assert.assertEquals(4, beans.size());
		SQLInterfaceCommandXMLBean b1 = beans.get(0);
		SQLInterfaceCommandXMLBean b2 = beans.get(1);
		SQLInterfaceCommandXMLBean b3 = beans.get(2);
		SQLInterfaceCommandXMLBean b4 = beans.get(3);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.TransactionCommand", b1.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.TransactionCommandImpl", b1.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.GetConnectionCommand", b2.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.GetConnectionCommandImpl", b2.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommand", b3.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommandImpl", b3.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommand", b4.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommandImpl", b4.implementation);
	}

	@Test
	public void testReadXML02() {
		Context<SQLInterfaceCommandResultBean> ctx = new Context<SQLInterfaceCommandResultBean>();
		ctx.setValue(new SQLInterfaceCommandResultBean());
		DefaultXMLReader<SQLInterfaceCommandResultBean> reader = new DefaultXMLReader<SQLInterfaceCommandResultBean>(SQLXMLInterfaceCommandScope.SQLInterfaceCommand.defaultScope(), ctx);
		// A relative File path resolves against the JVM working directory, so this test finds the
		// file only when run from the directory that contains resources.
		File f = new File("resources/interface-command.xml");
		reader.read(f);
		SQLInterfaceCommandResultBean result = reader.getResult();
		List<SQLInterfaceCommandXMLBean> beans = result.beans;
		Assert.assertEquals(4, beans.size());
		SQLInterfaceCommandXMLBean b1 = beans.get(0);
		SQLInterfaceCommandXMLBean b2 = beans.get(1);
		SQLInterfaceCommandXMLBean b3 = beans.get(2);
		SQLInterfaceCommandXMLBean b4 = beans.get(3);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.TransactionCommand", b1.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.TransactionCommandImpl", b1.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.GetConnectionCommand", b2.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.GetConnectionCommandImpl", b2.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommand", b3.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommandImpl", b3.implementation);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommand", b4.type);
		Assert.assertEquals("org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommandImpl", b4.implementation);
	}

}
