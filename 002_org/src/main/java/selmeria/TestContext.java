/*
 * In-memory JNDI Context over a flat HashMap of names. Every Name overload converts its argument
 * with toString and delegates to the String form. bind refuses a taken name, rebind overwrites,
 * unbind ignores missing names, and rename is a lookup, then a bind, then an unbind. Listing,
 * subcontexts, name parsing and composing throw OperationNotSupportedException, and the
 * environment is a Hashtable handed out as is.
 */
package selmeria;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * 名前とオブジェクトの対応をメモリ上に保持するだけのテスト用コンテキストです。
 * 名前は文字列として扱い、階層(サブコンテキスト)は持ちません。
 */
public class TestContext implements Context
{
	/**
	 * A name may be bound to null, so containsKey, not a null result, decides whether a name
	 * exists.
	 */
	private final Map<String, Object> bindings = new HashMap<String, Object>();
	private final Hashtable<Object, Object> environment = new Hashtable<Object, Object>();

	@Override
	public Object lookup(Name name) throws NamingException
	{
		// The whole name becomes a single key, so a/b is looked up as that exact string, with no
		// parent context.
		return lookup(name.toString());
	}

	/**
	 * 束縛されていない名前はNameNotFoundExceptionになります。
	 */
	@Override
	public Object lookup(String name) throws NamingException
	{
		if (!bindings.containsKey(name))
		{
			throw new NameNotFoundException(name);
		}
		return bindings.get(name);
	}

	@Override
	public void bind(Name name, Object obj) throws NamingException
	{
		bind(name.toString(), obj);
	}

	/**
	 * 束縛済みの名前はNameAlreadyBoundExceptionになります(置き換えはrebindで行います)。
	 */
	@Override
	public void bind(String name, Object obj) throws NamingException
	{
		// A name bound to null still counts as bound here.
		if (bindings.containsKey(name))
		{
			throw new NameAlreadyBoundException(name);
		}
		bindings.put(name, obj);
	}

	@Override
	public void rebind(Name name, Object obj) throws NamingException
	{
		rebind(name.toString(), obj);
	}

	@Override
	public void rebind(String name, Object obj) throws NamingException
	{
		// There is no existence check, so this creates the binding or replaces the old object.
		bindings.put(name, obj);
	}

	@Override
	public void unbind(Name name) throws NamingException
	{
		unbind(name.toString());
	}

	@Override
	public void unbind(String name) throws NamingException
	{
		// Removing a name that was never bound does nothing and throws nothing.
		bindings.remove(name);
	}

	@Override
	public void rename(Name oldName, Name newName) throws NamingException
	{
		rename(oldName.toString(), newName.toString());
	}

	@Override
	public void rename(String oldName, String newName) throws NamingException
	{
		// lookup runs first, so a missing old name fails before anything changes. If the new name
		// is taken, bind throws and the old binding stays. Renaming a name to itself fails the
		// same way, since it is already bound.
		bind(newName, lookup(oldName));
		unbind(oldName);
	}

	@Override
	public NamingEnumeration<NameClassPair> list(Name name) throws NamingException
	{
		throw new OperationNotSupportedException("list");
	}

	@Override
	public NamingEnumeration<NameClassPair> list(String name) throws NamingException
	{
		throw new OperationNotSupportedException("list");
	}

	@Override
	public NamingEnumeration<Binding> listBindings(Name name) throws NamingException
	{
		throw new OperationNotSupportedException("listBindings");
	}

	@Override
	public NamingEnumeration<Binding> listBindings(String name) throws NamingException
	{
		throw new OperationNotSupportedException("listBindings");
	}

	@Override
	public void destroySubcontext(Name name) throws NamingException
	{
		throw new OperationNotSupportedException("destroySubcontext");
	}

	@Override
	public void destroySubcontext(String name) throws NamingException
	{
		throw new OperationNotSupportedException("destroySubcontext");
	}

	@Override
	public Context createSubcontext(Name name) throws NamingException
	{
		throw new OperationNotSupportedException("createSubcontext");
	}

	@Override
	public Context createSubcontext(String name) throws NamingException
	{
		throw new OperationNotSupportedException("createSubcontext");
	}

	@Override
	public Object lookupLink(Name name) throws NamingException
	{
		// There are no links, so this is the same as lookup.
		return lookup(name);
	}

	@Override
	public Object lookupLink(String name) throws NamingException
	{
		return lookup(name);
	}

	@Override
	public NameParser getNameParser(Name name) throws NamingException
	{
		throw new OperationNotSupportedException("getNameParser");
	}

	@Override
	public NameParser getNameParser(String name) throws NamingException
	{
		throw new OperationNotSupportedException("getNameParser");
	}

	@Override
	public Name composeName(Name name, Name prefix) throws NamingException
	{
		throw new OperationNotSupportedException("composeName");
	}

	@Override
	public String composeName(String name, String prefix) throws NamingException
	{
		throw new OperationNotSupportedException("composeName");
	}

	@Override
	public Object addToEnvironment(String propName, Object propVal) throws NamingException
	{
		// Returns the previous value or null; Hashtable throws NullPointerException for a null
		// name or value.
		return environment.put(propName, propVal);
	}

	@Override
	public Object removeFromEnvironment(String propName) throws NamingException
	{
		return environment.remove(propName);
	}

	@Override
	public Hashtable<?, ?> getEnvironment() throws NamingException
	{
		// The live table is returned, so changes made through it alter this context's environment.
		return environment;
	}

	/**
	 * Holds no resources, and bindings stay usable after close.
	 */
	@Override
	public void close() throws NamingException
	{
	}

	@Override
	public String getNameInNamespace() throws NamingException
	{
		// The name is empty because this context is the only level.
		return "";
	}
}
