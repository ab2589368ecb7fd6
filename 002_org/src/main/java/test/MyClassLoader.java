/*
 * A class loader that prints a line for each overridden call and hands the work to its parent.
 * Public methods call the parent directly. Protected lookups reach the parent's matching method by
 * reflection, made accessible, and fall back to the ClassLoader base behaviour when lookup or
 * invocation throws; all of them except the two-argument loadClass print a trailing "!" on that
 * path. equals, hashCode and toString answer with the parent's results, so the loader compares and
 * prints like its parent.
 */
package test;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;

public class MyClassLoader extends ClassLoader
{

	public MyClassLoader()
	{
		// The no-argument ClassLoader constructor makes the system class loader the parent.
		super();
	}

	public MyClassLoader(ClassLoader parent)
	{
		// With a null parent every direct getParent() call below throws NullPointerException,
		// while the reflective methods catch it and use the base behaviour instead.
		super(parent);
	}

	@Override
	public synchronized void clearAssertionStatus()
	{
		System.out.println("clearAssertionStatus");
		
		// Assertion settings here and in the three setters below change on the parent only, never
		// on this loader.
		getParent().clearAssertionStatus();
	}

	@Override
	protected Package definePackage(String name, String specTitle, String specVersion, String specVendor, String implTitle,
	        String implVersion, String implVendor, URL sealBase) throws IllegalArgumentException
	{
		// getDeclaredMethod sees only methods declared on the parent's own class, not inherited
		// ones. The method is invoked on the parent. Any exception from either step falls back to
		// the ClassLoader default, and the printed "!" marks that path.
		try{
			Class<?> loaderCls = getParent().getClass();
			Method m = loaderCls.getDeclaredMethod("definePackage", String.class,
	                String.class, String.class, String.class, String.class, String.class, URL.class);
			m.setAccessible(true);
			
			Object obj = m.invoke(getParent(), name,
	                 specTitle, specVersion, specVendor, implTitle, implVersion, implVendor, sealBase);
			
			System.out.println("definePackage");
			
			return (Package) obj;
		}
		catch(Exception e)
		{
			System.out.println("definePackage!");
			
			return super.definePackage(name, specTitle, specVersion, specVendor, implTitle, implVersion, implVendor, sealBase);
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException
	{
		try{
			Class<?> loaderCls = getParent().getClass();
			Method m = loaderCls.getDeclaredMethod("findClass", String.class);
			m.setAccessible(true);
			
			// An InvocationTargetException wrapping the parent's ClassNotFoundException also lands
			// in the catch, so the base findClass, which throws ClassNotFoundException, decides
			// the outcome.
			Object obj = m.invoke(getParent(), name);
			
			System.out.println("findClass");
			
			return (Class<?>) obj;
		}
		catch(Exception e)
		{
			System.out.println("findClass!");
			
			return super.findClass(name);
		}
	}

	@Override
	protected String findLibrary(String libname)
	{
		try{
			Class<?> loaderCls = getParent().getClass();
			Method m = loaderCls.getDeclaredMethod("findLibrary", String.class);
			m.setAccessible(true);
			
			Object obj = m.invoke(getParent(), libname);
			
			System.out.println("findLibrary");
			
			return (String) obj;
		}
		catch(Exception e)
		{
			System.out.println("findLibrary!");
			
			// The base findLibrary returns null, which leaves the JVM to search its default
			// library path.
			return super.findLibrary(libname);
		}
	}

	@Override
	protected URL findResource(String name)
	{
		try{
			Class<?> loaderCls = getParent().getClass();
			Method m = loaderCls.getDeclaredMethod("findResource", String.class);
			m.setAccessible(true);
			
			Object obj = m.invoke(getParent(), name);
			
			System.out.println("findResource");
			
			return (URL) obj;
		}
		catch(Exception e)
		{
			System.out.println("findResource!");
			
			// The base findResource returns null, so a failed reflective call reads as resource
			// not found.
			return super.findResource(name);
		}
	}

	@Override
	protected Enumeration<URL> findResources(String name) throws IOException
	{
		try{
			Class<?> loaderCls = getParent().getClass();
			Method m = loaderCls.getDeclaredMethod("findResources", String.class);
			m.setAccessible(true);
			
			Object obj = m.invoke(getParent(), name);
			
			System.out.println("findResources");
			
			return (Enumeration<URL>) obj;
		}
		catch(Exception e)
		{
			System.out.println("findResources!");
			
			// The base findResources returns an empty enumeration rather than null.
			return super.findResources(name);
		}
	}

	@Override
	protected Package getPackage(String name)
	{
		try{
			Class<?> loaderCls = getParent().getClass();
			Method m = loaderCls.getDeclaredMethod("getPackage", String.class);
			m.setAccessible(true);
			
			Object obj = m.invoke(getParent(), name);
			
			System.out.println("getPackage");
			
			return (Package) obj;
		}
		catch(Exception e)
		{
			System.out.println("getPackage!");
			
			return super.getPackage(name);
		}
	}

	@Override
	protected Package[] getPackages()
	{
		try{
			Class<?> loaderCls = getParent().getClass();
			Method m = loaderCls.getDeclaredMethod("getPackages");
			m.setAccessible(true);
			
			Object obj = m.invoke(getParent());
			
			System.out.println("getPackages");
			
			return (Package[]) obj;
		}
		catch(Exception e)
		{
			System.out.println("getPackages!");
			
			return super.getPackages();
		}
	}

	@Override
	public URL getResource(String name)
	{
		// Skips this loader's findResource override entirely, so resource lookups through the
		// public API never reach the reflective path.
		System.out.println("getResource");
		
		return getParent().getResource(name);
	}

	@Override
	public InputStream getResourceAsStream(String name)
	{
		System.out.println("getResourceAsStream");
		
		return getParent().getResourceAsStream(name);
	}

	@Override
	public Enumeration<URL> getResources(String name) throws IOException
	{
		System.out.println("getResources");
		
		return getParent().getResources(name);
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		// Printed before the try and with no "!" on fallback, so the output cannot tell which path
		// served the class.
		System.out.println("loadClass");
			
		try{
			Class<?> loaderCls = getParent().getClass();
			Method m = loaderCls.getDeclaredMethod("loadClass", String.class, boolean.class);
			m.setAccessible(true);
			
			Object obj = m.invoke(getParent(), name, resolve);
			
			return (Class<?>) obj;
		}
		catch(Exception e)
		{
			// The base loadClass checks already loaded classes, asks the parent, then calls this
			// class's findClass override.
			return super.loadClass(name, resolve);
		}
	}

	@Override
	public Class<?> loadClass(String name) throws ClassNotFoundException
	{
		System.out.println("loadClass2[" + name + "]");
		
		// Bypasses the two-argument loadClass above, so calls through this entry point print only
		// loadClass2 and never take the reflective path.
		return getParent().loadClass(name);
	}

	@Override
	public synchronized void setClassAssertionStatus(String className, boolean enabled)
	{
		System.out.println("setClassAssertionStatus");
		
		getParent().setClassAssertionStatus(className, enabled);
	}

	@Override
	public synchronized void setDefaultAssertionStatus(boolean enabled)
	{
		System.out.println("setDefaultAssertionStatus");
		
		getParent().setDefaultAssertionStatus(enabled);
	}

	@Override
	public synchronized void setPackageAssertionStatus(String packageName, boolean enabled)
	{
		System.out.println("setPackageAssertionStatus");
		
		getParent().setPackageAssertionStatus(packageName, enabled);
	}

	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		System.out.println("clone");
		
		// ClassLoader does not implement Cloneable, so Object.clone throws
		// CloneNotSupportedException here after the print.
		return super.clone();
	}

	/**
	 * Answers as the parent's equals and hashCode do; the loader also equals itself.
	 */
	@Override
	public boolean equals(Object obj)
	{
		System.out.println("equals");
		
		return this == obj || getParent().equals(obj);
	}

	@Override
	protected void finalize() throws Throwable
	{
		System.out.println("finalize");
		
		super.finalize();
	}

	@Override
	public int hashCode()
	{
		System.out.println("hashCode");
		
		// Matches the parent's hash so objects that equals accepts through the parent also share
		// its hash code.
		return getParent().hashCode();
	}

	@Override
	public String toString()
	{
		System.out.println("toString");
		
		return getParent().toString();
	}


}
