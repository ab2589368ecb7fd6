/*
 * JNDI factory for tests: the first instance sets this class as the system
 * java.naming.factory.initial, and each getInitialContext call prints every environment entry and
 * returns a new TestContext.
 */
package selmeria;

import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.galnelia.nuda.tools.util.StringUtil;

public class TestContextFactory implements InitialContextFactory
{
	/**
	 * Static flag, so only the first constructor call in the JVM sets the system property.
	 */
	private static boolean isInitialized = false;
	
	public TestContextFactory()
	{
		if(!isInitialized)
		{
			System.setProperty("java.naming.factory.initial", "selmeria.TestContextFactory");
			isInitialized = true;
		}
	}
	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException
	{
		// Prints one key=..., val=... line per environment entry.
		for(Map.Entry<?, ?> entry : environment.entrySet())
		{
			Object key = entry.getKey();
			Object val = entry.getValue();
			String message = StringUtil.format("key={}, val={}", key, val);
			System.out.println(message);
		}
		return new TestContext();
	}
	@Override
	public String toString()
	{
		return TestContextFactory.class.getName();
	}
}
