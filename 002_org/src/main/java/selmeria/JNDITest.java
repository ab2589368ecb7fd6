/*
 * Manual JNDI check: prints each InitialContextFactory that ServiceLoader finds, binds a string
 * under name, reads it back, then looks up java:comp/env/MySQL_JDBC. Errors are printed as stack
 * traces.
 */
package selmeria;

import java.util.ServiceLoader;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class JNDITest
{
	public static void main(String[] args)
	{
		try
		{
			Class.forName("selmeria.TestContextFactory");
			ServiceLoader<InitialContextFactory> sl = ServiceLoader.load(InitialContextFactory.class);
			for (InitialContextFactory factory : sl)
			{
				System.out.println(factory);
			}
			// The InitialContext takes its factory from java.naming.factory.initial, which the
			// TestContextFactory constructor sets once an instance exists.
			InitialContext initCon = new InitialContext();
			initCon.bind("name", new String("JNDI Test"));
			Object value = initCon.lookup("name");
			System.out.println(value);
			Object mysqlJdbc = initCon.lookup("java:comp/env/MySQL_JDBC");
			System.out.println(mysqlJdbc);
		}
		catch (NamingException e)
		{
			e.printStackTrace();
		} catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
