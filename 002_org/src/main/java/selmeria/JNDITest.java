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
			// Iterating the loader below instantiates each registered factory;
			// TestContextFactory's constructor sets the property that new InitialContext() relies
			// on.
			Class.forName("selmeria.TestContextFactory");
			ServiceLoader<InitialContextFactory> sl = ServiceLoader.load(InitialContextFactory.class);
			for (InitialContextFactory ctx : sl)
			{
				System.out.println(ctx);
			}
			InitialContext initCon = new InitialContext();
			initCon.bind("name", new String("JNDI Test"));
			Object obj = initCon.lookup("name");
			System.out.println(obj);
			Object obj2 = initCon.lookup("java:comp/env/MySQL_JDBC");
			System.out.println(obj2);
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
