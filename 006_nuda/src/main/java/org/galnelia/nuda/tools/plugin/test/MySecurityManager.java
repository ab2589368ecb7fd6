/*
 * Subclasses SecurityManager and overrides many of its check methods and several Object methods,
 * each only calling the superclass, so it behaves exactly like the standard manager. A check
 * returns normally to allow an action and throws SecurityException to deny it.
 */
package org.galnelia.nuda.tools.plugin.test;

import java.io.FileDescriptor;
import java.net.InetAddress;
import java.security.Permission;

/**
 * The JVM consults it only after System.setSecurityManager installs an instance.
 */
public class MySecurityManager extends SecurityManager {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkAccept(String host, int port) {
		super.checkAccept(host, port);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkAccess(Thread t) {
		// The standard version demands a permission only for threads in the root thread group;
		// other threads pass.
		super.checkAccess(t);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkAccess(ThreadGroup g) {
		super.checkAccess(g);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkAwtEventQueueAccess() {
		super.checkAwtEventQueueAccess();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkConnect(String host, int port, Object context) {
		// Checks against the given context, which must be an AccessControlContext, instead of the
		// current thread; a port of -1 means a host lookup.
		super.checkConnect(host, port, context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkConnect(String host, int port) {
		super.checkConnect(host, port);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkCreateClassLoader() {
		super.checkCreateClassLoader();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkDelete(String file) {
		super.checkDelete(file);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkExec(String cmd) {
		// An absolute path is checked as that file; any other command needs execute permission on
		// all files.
		super.checkExec(cmd);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkExit(int status) {
		// Runtime.exit calls this, so a denial here stops System.exit.
		super.checkExit(status);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkLink(String lib) {
		super.checkLink(lib);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkListen(int port) {
		super.checkListen(port);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkMemberAccess(Class<?> clazz, int which) {
		super.checkMemberAccess(clazz, which);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkMulticast(InetAddress maddr) {
		super.checkMulticast(maddr);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkPackageAccess(String pkg) {
		// Only packages listed in the package.access security property need a permission.
		super.checkPackageAccess(pkg);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkPackageDefinition(String pkg) {
		super.checkPackageDefinition(pkg);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkPermission(Permission perm, Object context) {
		super.checkPermission(perm, context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkPermission(Permission perm) {
		// Most other checks build a Permission and end up here, where AccessController is asked,
		// so overriding this method alone would change them too.
		super.checkPermission(perm);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkPrintJobAccess() {
		super.checkPrintJobAccess();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkPropertiesAccess() {
		super.checkPropertiesAccess();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkPropertyAccess(String key) {
		super.checkPropertyAccess(key);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkRead(FileDescriptor fd) {
		super.checkRead(fd);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkRead(String file, Object context) {
		super.checkRead(file, context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkRead(String file) {
		super.checkRead(file);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkSecurityAccess(String target) {
		super.checkSecurityAccess(target);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkSetFactory() {
		super.checkSetFactory();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkSystemClipboardAccess() {
		super.checkSystemClipboardAccess();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkTopLevelWindow(Object window) {
		// Returns false instead of throwing when the caller may not open a top-level window
		// without a warning.
		return super.checkTopLevelWindow(window);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkWrite(FileDescriptor fd) {
		super.checkWrite(fd);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void checkWrite(String file) {
		super.checkWrite(file);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Class[] getClassContext() {
		// Gives the classes on the current call stack, innermost first.
		return super.getClassContext();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getSecurityContext() {
		// Returns the current AccessControlContext, for later use with the checks that take a
		// context.
		return super.getSecurityContext();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ThreadGroup getThreadGroup() {
		// Threads created without a group join this one; the standard choice is the current
		// thread's group.
		return super.getThreadGroup();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// The class is not Cloneable, so this always throws CloneNotSupportedException.
		return super.clone();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
