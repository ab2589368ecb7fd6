/*
 * Unit tests for SQLInterfaceConnection that wrap it around two hand-written java.sql.Connection
 * doubles and check which source-connection method each wrapper call reaches. Every double method
 * fires a label such as "prepareStatement[String,int]" into the shared MethodCall, and most tests
 * register a Listener that asserts on the labels it receives. setUp rebuilds the MethodCall, both
 * doubles and the target before each test, and picks the double whose commit and rollback throw
 * for the two error tests. The transaction tests also register a listener with
 * SQLInterfaceEventProcessor that checks the ManualTransactionEvent carrying the queued
 * CommandDataPair objects.
 */
package org.galnelia.nuda.mapper.connection;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.galnelia.nuda.mapper.SQLInterfaceBean;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.ManualTransactionEvent;
import org.galnelia.nuda.mapper.helper.CommandDataPair;
import org.galnelia.nuda.tools.Listener;
import org.galnelia.nuda.tools.MethodCall;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Extends the JUnit 3 TestCase, whose getName() returns the name of the running test method; setUp
 * relies on that name to choose which Connection double the target wraps.
 */
public class SQLInterfaceConnectionTest extends TestCase {

	/**
	 * Rebuilt in setUp before every test, so state set by one test, such as manual-transaction
	 * mode or queued commands, does not carry into the next.
	 */
	private SQLInterfaceConnection target = null;

	/**
	 * Default double: each method only fires its label and returns null, false or 0. The
	 * exceptions are setAutoCommit and getAutoCommit, which write and read the static isAutoCommit
	 * flag.
	 */
	private Connection con = null;

	/**
	 * Second double, identical to con except that commit and rollback throw SQLException after
	 * firing their label. Only testCommitError and testRollbackError get a target built on it, and
	 * they compare the exception messages.
	 */
	private Connection con02 = null;

	/**
	 * Both doubles reach this field through the outer instance at call time, not at construction.
	 * Listeners added during a test therefore see calls from whichever double the target wraps.
	 */
	private MethodCall methodCall = null;

	/**
	 * Three fixed entries built in the instance initializer of an anonymous HashMap subclass. It
	 * is static, so one instance serves every test; it is assigned to SQLInterfaceBean.map in
	 * testAddCommand and testPrepareStatementSQLInterfaceBean.
	 */
	private static final Map<Integer, String> map = new HashMap<Integer, String>() {
		// Needed because the anonymous subclass inherits Serializable from HashMap and so warns
		// without its own serialVersionUID.
		private static final long serialVersionUID = 1L;
		{
			put(1, "aaa");
			put(2, "bbb");
			put(3, "ccc");
		}
	};

	/**
	 * Holds parameters keyed by class name, and equality and hashing depend on that map alone. Two
	 * instances with the same name-to-value entries compare equal and hash alike.
	 */
	private static class MethodParameter {
		/**
		 * LinkedHashMap keeps insertion order when iterating, but Map.equals ignores order. So
		 * {String→"a", Integer→1} built in either order gives equal MethodParameter objects.
		 */
		private Map<String, Object> paramMap = new LinkedHashMap<String, Object>();

		/**
		 * put replaces any earlier value for the same class name, so adding two String parameters
		 * keeps only the second.
		 */
		private void addParam(final String className, final Object param) {
			this.paramMap.put(className, param);
		}

		@Override
		public int hashCode() {
			// Uses the usual 31-based combination over the one field. An empty map hashes to 0, so
			// the result is 31*1+0 = 31, which is also what a null map gives.
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ (this.paramMap == null ? 0 : this.paramMap.hashCode());
			return result;
		}

		@Override
		public boolean equals(final Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (this.getClass() != obj.getClass()) {
				return false;
			}
			final MethodParameter other = (MethodParameter) obj;
			if (this.paramMap == null) {
				if (other.paramMap != null) {
					return false;
				}
			} else if (!this.paramMap.equals(other.paramMap)) {
				return false;
			}
			return true;
		}
	}

	/**
	 * Static and shared by both doubles: setAutoCommit stores its argument here and getAutoCommit
	 * returns it. Whatever auto-commit value the target pushes to the source is the value it reads
	 * back.
	 */
	private static boolean isAutoCommit = false;

	/*
	 * (non-Javadoc)
	 *
	 * @see junit.framework.TestCase#setUp()
	 */
	@Before
	public void setUp() throws Exception {
		// A new MethodCall is assigned before each test, and listeners are added to it afterwards
		// by the test methods.
		this.methodCall = MethodCall.newInstance();
		// Reset here because a static field outlives each test instance. Without the reset,
		// testCommit01's setAutoCommit(true) or testSetAutoCommit would leave true for later
		// tests.
		SQLInterfaceConnectionTest.isAutoCommit = false;
		// Each override fires the method name plus its parameter types in brackets. Overloads
		// therefore get distinct labels, e.g. createStatement[], createStatement[int,int] and
		// createStatement[int,int,int], and tests compare these exact strings.
		this.con = new Connection() {

			@Override
			public <T> T unwrap(final Class<T> iface) throws SQLException {
				// Tests match this label literally, so changing its text means changing the
				// expected string in testUnwrap too.
				SQLInterfaceConnectionTest.this.methodCall
						.fire("unwrap[Class<T>]");
				return null;
			}

			@Override
			public boolean isWrapperFor(final Class<?> iface)
					throws SQLException {
				// The label says Class<T> although the parameter is Class<?>; testIsWrapperFor
				// expects exactly this text, so the two must stay in step.
				SQLInterfaceConnectionTest.this.methodCall
						.fire("isWrapperFor[Class<T>]");
				return false;
			}

			@Override
			public Statement createStatement() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createStatement[]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String]");
				return null;
			}

			@Override
			public CallableStatement prepareCall(final String sql)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareCall[String]");
				return null;
			}

			@Override
			public String nativeSQL(final String sql) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("nativeSQL[String]");
				return null;
			}

			@Override
			public void setAutoCommit(final boolean autoCommit)
					throws SQLException {
				// Fires before storing, so a listener sees the label even when the target sets the
				// value it already holds.
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setAutoCommit[boolean]");
				// Writes the static flag that getAutoCommit on either double returns, which is how
				// testCommit01's setAutoCommit(true) becomes visible to the target.
				SQLInterfaceConnectionTest.isAutoCommit = autoCommit;
			}

			@Override
			public boolean getAutoCommit() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getAutoCommit[]");
				// Returns the shared flag, false right after setUp, rather than a per-double
				// value.
				return SQLInterfaceConnectionTest.isAutoCommit;
			}

			@Override
			public void commit() throws SQLException {
				// Only fires its label and returns normally, so testCommit and testCommitWith
				// complete without an SQLException.
				SQLInterfaceConnectionTest.this.methodCall.fire("commit[]");
			}

			@Override
			public void rollback() throws SQLException {
				// Returns normally, unlike con02's rollback, so testRollback and testRollbackWith
				// reach their end without entering the catch block.
				SQLInterfaceConnectionTest.this.methodCall.fire("rollback[]");
			}

			@Override
			public void close() throws SQLException {
				// Does nothing but fire; testClose checks only that the target reaches this
				// method.
				SQLInterfaceConnectionTest.this.methodCall.fire("close[]");
			}

			@Override
			public boolean isClosed() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall.fire("isClosed[]");
				return false;
			}

			@Override
			public DatabaseMetaData getMetaData() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getMetaData[]");
				return null;
			}

			@Override
			public void setReadOnly(final boolean readOnly) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setReadOnly[boolean]");
			}

			@Override
			public boolean isReadOnly() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("isReadOnly[]");
				return false;
			}

			@Override
			public void setCatalog(final String catalog) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setCatalog[String]");
			}

			@Override
			public String getCatalog() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall.fire("getCatalog[]");
				return null;
			}

			@Override
			public void setTransactionIsolation(final int level)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setTransactionIsolation[int]");
			}

			@Override
			public int getTransactionIsolation() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getTransactionIsolation[]");
				return 0;
			}

			@Override
			public SQLWarning getWarnings() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getWarnings[]");
				return null;
			}

			@Override
			public void clearWarnings() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("clearWarnings[]");
			}

			@Override
			public Statement createStatement(final int resultSetType,
					final int resultSetConcurrency) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createStatement[int,int]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final int resultSetType, final int resultSetConcurrency)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,int,int]");
				return null;
			}

			@Override
			public CallableStatement prepareCall(final String sql,
					final int resultSetType, final int resultSetConcurrency)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareCall[String,int,int]");
				return null;
			}

			@Override
			public Map<String, Class<?>> getTypeMap() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getTypeMap[]");
				return null;
			}

			@Override
			public void setTypeMap(final Map<String, Class<?>> map)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setTypeMap[Map<String, Class<?>>]");
			}

			@Override
			public void setHoldability(final int holdability)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setHoldability[int]");
			}

			@Override
			public int getHoldability() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getHoldability[]");
				return 0;
			}

			@Override
			public Savepoint setSavepoint() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setSavepoint[]");
				return null;
			}

			@Override
			public Savepoint setSavepoint(final String name)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setSavepoint[String]");
				return null;
			}

			@Override
			public void rollback(final Savepoint savepoint)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("rollback[Savepoint]");
			}

			@Override
			public void releaseSavepoint(final Savepoint savepoint)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("releaseSavepoint[Savepoint]");
			}

			@Override
			public Statement createStatement(final int resultSetType,
					final int resultSetConcurrency,
					final int resultSetHoldability) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createStatement[int,int,int]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final int resultSetType, final int resultSetConcurrency,
					final int resultSetHoldability) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,int,int,int]");
				return null;
			}

			@Override
			public CallableStatement prepareCall(final String sql,
					final int resultSetType, final int resultSetConcurrency,
					final int resultSetHoldability) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareCall[String,int,int,int]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final int autoGeneratedKeys) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,int]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final int[] columnIndexes) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,int[]]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final String[] columnNames) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,String[]]");
				return null;
			}

			@Override
			public Clob createClob() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createClob[]");
				return null;
			}

			@Override
			public Blob createBlob() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createBlob[]");
				return null;
			}

			@Override
			public NClob createNClob() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createNClob[]");
				return null;
			}

			@Override
			public SQLXML createSQLXML() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createSQLXML[]");
				return null;
			}

			@Override
			public boolean isValid(final int timeout) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall.fire("isValid[int]");
				return false;
			}

			@Override
			public void setClientInfo(final String name, final String value)
					throws SQLClientInfoException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setClientInfo[String,String]");
			}

			@Override
			public void setClientInfo(final Properties properties)
					throws SQLClientInfoException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setClientInfo[Properties]");
			}

			@Override
			public String getClientInfo(final String name)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getClientInfo[String]");
				return null;
			}

			@Override
			public Properties getClientInfo() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getClientInfo[]");
				return null;
			}

			@Override
			public Array createArrayOf(final String typeName,
					final Object[] elements) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createArrayOf[String,Object[]]");
				return null;
			}

			@Override
			public Struct createStruct(final String typeName,
					final Object[] attributes) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createStruct[String,Object[]]");
				return null;
			}

			@Override
			public void setSchema(final String schema) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setSchema[String]");
			}

			@Override
			public String getSchema() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getSchema[]");
				return null;
			}

			@Override
			public void abort(final Executor executor) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("abort[Executor]");
			}

			@Override
			public void setNetworkTimeout(final Executor executor,
					final int milliseconds) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setNetworkTimeout[Executor,int]");
			}

			@Override
			public int getNetworkTimeout() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getNetworkTimeout[]");
				return 0;
			}
		};

		// Copy of con that differs only in commit and rollback. Labels must be kept identical
		// between the two doubles, since the error tests use the same expected strings as the
		// normal ones.
		this.con02 = new Connection() {

			@Override
			public <T> T unwrap(final Class<T> iface) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("unwrap[Class<T>]");
				return null;
			}

			@Override
			public boolean isWrapperFor(final Class<?> iface)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("isWrapperFor[Class<T>]");
				return false;
			}

			@Override
			public Statement createStatement() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createStatement[]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String]");
				return null;
			}

			@Override
			public CallableStatement prepareCall(final String sql)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareCall[String]");
				return null;
			}

			@Override
			public String nativeSQL(final String sql) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("nativeSQL[String]");
				return null;
			}

			@Override
			public void setAutoCommit(final boolean autoCommit)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setAutoCommit[boolean]");
				// Shares the same static flag as con, so the auto-commit value stays the same
				// whichever double a test's target wraps.
				SQLInterfaceConnectionTest.isAutoCommit = autoCommit;
			}

			@Override
			public boolean getAutoCommit() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getAutoCommit[]");
				return SQLInterfaceConnectionTest.isAutoCommit;
			}

			@Override
			public void commit() throws SQLException {
				// The label is fired before the throw, so testCommitError's listener still
				// receives "commit[]" before the exception reaches the target.
				SQLInterfaceConnectionTest.this.methodCall.fire("commit[]");
				// testCommitError asserts this exact message, so it must match the literal
				// compared in that test's catch block.
				throw new SQLException("commit error");
			}

			@Override
			public void rollback() throws SQLException {
				// Fires before throwing, like commit above, so the rollback listener sees
				// "rollback[]" first.
				SQLInterfaceConnectionTest.this.methodCall.fire("rollback[]");
				// testRollbackError compares this message exactly in its catch block.
				throw new SQLException("rollback error");
			}

			@Override
			public void close() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall.fire("close[]");
			}

			@Override
			public boolean isClosed() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall.fire("isClosed[]");
				return false;
			}

			@Override
			public DatabaseMetaData getMetaData() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getMetaData[]");
				return null;
			}

			@Override
			public void setReadOnly(final boolean readOnly) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setReadOnly[boolean]");
			}

			@Override
			public boolean isReadOnly() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("isReadOnly[]");
				return false;
			}

			@Override
			public void setCatalog(final String catalog) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setCatalog[String]");
			}

			@Override
			public String getCatalog() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall.fire("getCatalog[]");
				return null;
			}

			@Override
			public void setTransactionIsolation(final int level)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setTransactionIsolation[int]");
			}

			@Override
			public int getTransactionIsolation() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getTransactionIsolation[]");
				return 0;
			}

			@Override
			public SQLWarning getWarnings() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getWarnings[]");
				return null;
			}

			@Override
			public void clearWarnings() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("clearWarnings[]");
			}

			@Override
			public Statement createStatement(final int resultSetType,
					final int resultSetConcurrency) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createStatement[int,int]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final int resultSetType, final int resultSetConcurrency)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,int,int]");
				return null;
			}

			@Override
			public CallableStatement prepareCall(final String sql,
					final int resultSetType, final int resultSetConcurrency)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareCall[String,int,int]");
				return null;
			}

			@Override
			public Map<String, Class<?>> getTypeMap() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getTypeMap[]");
				return null;
			}

			@Override
			public void setTypeMap(final Map<String, Class<?>> map)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setTypeMap[Map<String, Class<?>>]");
			}

			@Override
			public void setHoldability(final int holdability)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setHoldability[int]");
			}

			@Override
			public int getHoldability() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getHoldability[]");
				return 0;
			}

			@Override
			public Savepoint setSavepoint() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setSavepoint[]");
				return null;
			}

			@Override
			public Savepoint setSavepoint(final String name)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setSavepoint[String]");
				return null;
			}

			@Override
			public void rollback(final Savepoint savepoint)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("rollback[Savepoint]");
			}

			@Override
			public void releaseSavepoint(final Savepoint savepoint)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("releaseSavepoint[Savepoint]");
			}

			@Override
			public Statement createStatement(final int resultSetType,
					final int resultSetConcurrency,
					final int resultSetHoldability) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createStatement[int,int,int]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final int resultSetType, final int resultSetConcurrency,
					final int resultSetHoldability) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,int,int,int]");
				return null;
			}

			@Override
			public CallableStatement prepareCall(final String sql,
					final int resultSetType, final int resultSetConcurrency,
					final int resultSetHoldability) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareCall[String,int,int,int]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final int autoGeneratedKeys) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,int]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final int[] columnIndexes) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,int[]]");
				return null;
			}

			@Override
			public PreparedStatement prepareStatement(final String sql,
					final String[] columnNames) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("prepareStatement[String,String[]]");
				return null;
			}

			@Override
			public Clob createClob() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createClob[]");
				return null;
			}

			@Override
			public Blob createBlob() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createBlob[]");
				return null;
			}

			@Override
			public NClob createNClob() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createNClob[]");
				return null;
			}

			@Override
			public SQLXML createSQLXML() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createSQLXML[]");
				return null;
			}

			@Override
			public boolean isValid(final int timeout) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall.fire("isValid[int]");
				return false;
			}

			@Override
			public void setClientInfo(final String name, final String value)
					throws SQLClientInfoException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setClientInfo[String,String]");
			}

			@Override
			public void setClientInfo(final Properties properties)
					throws SQLClientInfoException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setClientInfo[Properties]");
			}

			@Override
			public String getClientInfo(final String name)
					throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getClientInfo[String]");
				return null;
			}

			@Override
			public Properties getClientInfo() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getClientInfo[]");
				return null;
			}

			@Override
			public Array createArrayOf(final String typeName,
					final Object[] elements) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createArrayOf[String,Object[]]");
				return null;
			}

			@Override
			public Struct createStruct(final String typeName,
					final Object[] attributes) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("createStruct[String,Object[]]");
				return null;
			}

			@Override
			public void setSchema(final String schema) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setSchema[String]");
			}

			@Override
			public String getSchema() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getSchema[]");
				return null;
			}

			@Override
			public void abort(final Executor executor) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("abort[Executor]");
			}

			@Override
			public void setNetworkTimeout(final Executor executor,
					final int milliseconds) throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("setNetworkTimeout[Executor,int]");
			}

			@Override
			public int getNetworkTimeout() throws SQLException {
				SQLInterfaceConnectionTest.this.methodCall
						.fire("getNetworkTimeout[]");
				return 0;
			}
		};

		// getName() returns the test method's name. Only the two error tests need the throwing
		// double; every other test, including testCommit and testRollback, gets con.
		final String caseName = this.getName();
		if ("testCommitError".equals(caseName)) {
			this.target = new SQLInterfaceConnection(this.con02);
		} else if ("testRollbackError".equals(caseName)) {
			this.target = new SQLInterfaceConnection(this.con02);
		} else {
			this.target = new SQLInterfaceConnection(this.con);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see junit.framework.TestCase#tearDown()
	 */
	@After
	public void tearDown() throws Exception {

	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#addCommand(org.galnelia.nuda.mapper.helper.CommandDataPair)}
	 * .
	 */
	@Test
	public void testAddCommand() {
		// The pair carries one data item and a bean with id, SQL text and the shared map. There is
		// no assertion, so the test passes when addCommand returns without throwing.
		final CommandDataPair pair = new CommandDataPair();
		pair.addData("test object");
		final SQLInterfaceBean intfBean = new SQLInterfaceBean();
		intfBean.id = "test";
		intfBean.sqlStr = "sql";
		intfBean.map = map;
		pair.setSqlInterfaceBean(intfBean);
		this.target.addCommand(pair);
	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getSourceConnection()}
	 * .
	 */
	@Test
	public void testGetSourceConnection() {
		// setUp used con for this test, so the target must hand back the same connection object
		// given to its constructor.
		final Connection con = this.target.getSourceConnection();

		Assert.assertEquals(this.con, con);
	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setSourceConnection(java.sql.Connection)}
	 * .
	 */
	@Test
	public void testSetSourceConnection() {
		// Sets the same double that setUp already passed to the constructor, then reads it back
		// through the getter.
		this.target.setSourceConnection(this.con);
		final Connection con = this.target.getSourceConnection();

		Assert.assertEquals(this.con, con);
	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#isUseManualTransaction()}
	 * .
	 */
	@Test
	public void testIsUseManualTransaction() {
		// Expects a freshly built target to start with manual transactions off.
		final boolean mt = this.target.isUseManualTransaction();

		Assert.assertEquals(false, mt);
	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setUseManualTransaction(boolean)}
	 * .
	 */
	@Test
	public void testSetUseManualTransaction() {
		this.target.setUseManualTransaction(true);

		final boolean mt = this.target.isUseManualTransaction();

		Assert.assertEquals(true, mt);
	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#SQLInterfaceConnection(java.sql.Connection)}
	 * .
	 */
	@Test
	public void testSQLInterfaceConnection() {
		// Construction itself happens in setUp; this test adds no check beyond that setUp
		// completed.
		Assert.assertTrue(true);
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#unwrap(java.lang.Class)}.
	 */
	@Test
	public void testUnwrap() {
		try {
			// Same pattern as most delegation tests: the listener asserts that every label it
			// receives is the expected one, and then the call goes through the target.
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("unwrap[Class<T>]", method);
				}
			});
			final String wrapper = this.target.unwrap(String.class);
			// The double's unwrap returns null, so this checks that the target returns the
			// source's result rather than a value of its own.
			Assert.assertNull(wrapper);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#isWrapperFor(java.lang.Class)}
	 * .
	 */
	@Test
	public void testIsWrapperFor() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("isWrapperFor[Class<T>]", method);
				}
			});
			final boolean wrapperFor = this.target.isWrapperFor(String.class);
			// The double returns false, so false here means the target returns the source's
			// answer.
			Assert.assertEquals(false, wrapperFor);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createStatement()}.
	 */
	@Test
	public void testCreateStatement() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createStatement[]", method);
				}
			});
			this.target.createStatement();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareStatement(String)}.
	 */
	@Test
	public void testPrepareStatementString() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareStatement[String]", method);
				}
			});
			// The double ignores the SQL text, so the test checks only that the single-String
			// overload on the source is reached.
			this.target.prepareStatement("");
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareStatement(
	 *      org.galnelia.nuda.mapper.SQLInterfaceBean)}.
	 */
	@Test
	public void testPrepareStatementSQLInterfaceBean() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					// The bean-based overload is expected to reach the source's
					// prepareStatement(String), not another overload.
					Assert.assertEquals("prepareStatement[String]", method);
				}
			});
			final SQLInterfaceBean intfBean = new SQLInterfaceBean();
			intfBean.id = "test";
			intfBean.sqlStr = "sql";
			intfBean.map = map;
			// The bean carries id "test", SQL text "sql" and the three-entry map; the double
			// ignores the SQL it receives.
			this.target.prepareStatement(intfBean);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareCall(String)}.
	 */
	@Test
	public void testPrepareCallString() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareCall[String]", method);
				}
			});
			this.target.prepareCall("");
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#nativeSQL(String)}.
	 */
	@Test
	public void testNativeSQL() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("nativeSQL[String]", method);
				}
			});
			this.target.nativeSQL("");
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setCurrentEvent(ManualTransactionEvent)}
	 * .
	 */
	@Test
	public void testSetCurrentEvent() {
		final ManualTransactionEvent e = new ManualTransactionEvent();
		// Checks that the getter returns the very event object that was set.
		this.target.setCurrentEvent(e);
		Assert.assertEquals(e, this.target.getCurrentEvent());
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setAutoCommit(boolean)}.
	 */
	@Test
	public void testSetAutoCommit() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setAutoCommit[boolean]", method);
				}
			});
			// Also sets the static flag to true through the double; setUp resets it for the next
			// test.
			this.target.setAutoCommit(true);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getAutoCommit()}.
	 */
	@Test
	public void testGetAutoCommit() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getAutoCommit[]", method);
				}
			});
			this.target.getAutoCommit();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#commit()}.
	 */
	@Test
	public void testCommit() {
		try {
			// Clears listeners first so that listeners registered by earlier transaction tests do
			// not also handle this test's event.
			SQLInterfaceEventProcessor.newInstance().clearListener();
			// Turns on manual-transaction mode before committing, which is the mode in which the
			// event listener below expects a "commit" event.
			this.target.setUseManualTransaction(true);
			SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
				@Override
				public void handle(final ManualTransactionEvent event) {
					// The event must carry state "commit" and exactly one pair whose single data
					// item is "test object", the pair queued by addCommand below.
					Assert.assertEquals("commit", event.state);
					final List<CommandDataPair> pairs = event.pair;
					Assert.assertEquals(1, pairs.size());
					final List<Object> data = pairs.get(0).getData();
					Assert.assertEquals(1, data.size());
					Assert.assertEquals("test object", data.get(0));
				}
			});
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					// getAutoCommit[] and the empty label pass unchecked, and any other label must
					// be commit[]. A target calling getAutoCommit and then commit satisfies the
					// listener, while a rollback[] would fail the assertion.
					if (!"getAutoCommit[]".equals(method)
							&& !"".equals(method)) {
						Assert.assertEquals("commit[]", method);
					}
				}
			});
			final CommandDataPair pair = new CommandDataPair();
			pair.addData("test object");
			// The command has to be queued before commit, since the event listener expects exactly
			// one pair in the event.
			this.target.addCommand(pair);
			this.target.commit();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#commit()}.
	 */
	@Test
	public void testCommitError() {
		try {
			// The target here wraps con02, chosen in setUp by this method's name, so the source
			// commit throws.
			SQLInterfaceEventProcessor.newInstance().clearListener();
			this.target.setUseManualTransaction(true);
			SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
				@Override
				public void handle(final ManualTransactionEvent event) {
					Assert.assertEquals("commit", event.state);
					final List<CommandDataPair> pairs = event.pair;
					Assert.assertEquals(1, pairs.size());
					final List<Object> data = pairs.get(0).getData();
					Assert.assertEquals(1, data.size());
					Assert.assertEquals("test object", data.get(0));
				}
			});
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					if (!"getAutoCommit[]".equals(method)
							&& !"".equals(method)) {
						Assert.assertEquals("commit[]", method);
					}
				}
			});
			final CommandDataPair pair = new CommandDataPair();
			pair.addData("test object");
			this.target.addCommand(pair);
			// Expected to throw through from con02's commit after it fires "commit[]".
			this.target.commit();
			// Assert.fail throws AssertionFailedError, which is not an SQLException, so it escapes
			// the catch below and fails the test if commit returned normally.
			Assert.fail();
		} catch (final SQLException e) {
			// The message must be the one con02 throws, which shows the target passes on the
			// source's exception rather than a new one.
			Assert.assertEquals("commit error", e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#commit()}.
	 */
	@Test
	public void testCommit01() {
		try {
			SQLInterfaceEventProcessor.newInstance().clearListener();
			this.target.setUseManualTransaction(true);
			SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
				@Override
				public void handle(final ManualTransactionEvent event) {
					Assert.assertEquals("commit", event.state);
					final List<CommandDataPair> pairs = event.pair;
					Assert.assertEquals(1, pairs.size());
					final List<Object> data = pairs.get(0).getData();
					Assert.assertEquals(1, data.size());
					Assert.assertEquals("test object", data.get(0));
				}
			});
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					// Auto-commit getter and setter labels are ignored; commit[] on the source is
					// an error here, and any other label is accepted.
					if (!"getAutoCommit[]".equals(method)
							&& !"setAutoCommit[boolean]".equals(method)) {
						if ("commit[]".equals(method)) {
							fail("invalid method call");
						} else {
							Assert.assertTrue(true);
						}
					}
				}
			});
			final CommandDataPair pair = new CommandDataPair();
			pair.addData("test object");
			this.target.addCommand(pair);
			// Sets the static flag to true through the double, so getAutoCommit then reports true.
			// In that state the test expects commit not to reach the source's commit.
			this.target.setAutoCommit(true);
			// Called with auto-commit on and one command queued; this test's only check on the
			// source is that it never receives commit[].
			this.target.commit();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#commitWith(ManualTransactionEvent)}.
	 */
	@Test
	public void testCommitWith() {
		try {
			SQLInterfaceEventProcessor.newInstance().clearListener();
			this.target.setUseManualTransaction(true);
			SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
				@Override
				public void handle(final ManualTransactionEvent event) {
					Assert.assertEquals("commit", event.state);
					final List<CommandDataPair> pairs = event.pair;
					Assert.assertEquals(1, pairs.size());
					final List<Object> data = pairs.get(0).getData();
					Assert.assertEquals(1, data.size());
					Assert.assertEquals("test object", data.get(0));
				}
			});
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					if (!"getAutoCommit[]".equals(method)
							&& !"".equals(method)) {
						Assert.assertEquals("commit[]", method);
					}
				}
			});
			// Builds the event by hand instead of through addCommand. The event's pair list must
			// already exist for add to work, and the listener expects this one pair back.
			final ManualTransactionEvent e = new ManualTransactionEvent();
			e.state = "commit";
			final CommandDataPair pair = new CommandDataPair();
			pair.addData("test object");
			e.pair.add(pair);
			// Uses the same listeners as testCommit, so commitWith is expected to produce a
			// commit[] on the source and deliver an event with state "commit".
			this.target.commitWith(e);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#rollback()}.
	 */
	@Test
	public void testRollback() {
		try {
			// Here manual mode is enabled before the listeners are cleared, the reverse of the
			// commit tests; both happen before any rollback call.
			this.target.setUseManualTransaction(true);
			SQLInterfaceEventProcessor.newInstance().clearListener();
			SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
				@Override
				public void handle(final ManualTransactionEvent event) {
					Assert.assertEquals("rollback", event.state);
					final List<CommandDataPair> pairs = event.pair;
					Assert.assertEquals(1, pairs.size());
					final List<Object> data = pairs.get(0).getData();
					Assert.assertEquals(1, data.size());
					Assert.assertEquals("test object", data.get(0));
				}
			});
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					// Unlike the commit tests there is no filter: every label must be rollback[],
					// so a getAutoCommit[] reported during rollback would fail this assertion.
					Assert.assertEquals("rollback[]", method);
				}
			});
			final CommandDataPair pair = new CommandDataPair();
			pair.addData("test object");
			this.target.addCommand(pair);
			// Expected to reach the source rollback and to deliver an event with state "rollback"
			// holding the single queued pair.
			this.target.rollback();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#rollback()}.
	 */
	@Test
	public void testRollbackError() {
		try {
			// The target wraps con02, whose rollback throws after firing "rollback[]".
			this.target.setUseManualTransaction(true);
			SQLInterfaceEventProcessor.newInstance().clearListener();
			SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
				@Override
				public void handle(final ManualTransactionEvent event) {
					Assert.assertEquals("rollback", event.state);
					final List<CommandDataPair> pairs = event.pair;
					Assert.assertEquals(1, pairs.size());
					final List<Object> data = pairs.get(0).getData();
					Assert.assertEquals(1, data.size());
					Assert.assertEquals("test object", data.get(0));
				}
			});
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("rollback[]", method);
				}
			});
			final CommandDataPair pair = new CommandDataPair();
			pair.addData("test object");
			this.target.addCommand(pair);
			this.target.rollback();
			// Reached only if rollback returned normally; the AssertionFailedError is not an
			// SQLException, so the catch does not swallow it.
			Assert.fail();
		} catch (final SQLException e) {
			// Exact message from con02's rollback, showing the source exception reaches the
			// caller.
			Assert.assertEquals("rollback error", e.getMessage());
		}
	}

	/**
	 * Test method for
	 * {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#rollbackWith(ManualTransactionEvent)}.
	 */
	@Test
	public void testRollbackWith() {
		try {
			this.target.setUseManualTransaction(true);
			SQLInterfaceEventProcessor.newInstance().clearListener();
			SQLInterfaceEventProcessor.newInstance().addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {
				@Override
				public void handle(final ManualTransactionEvent event) {
					// Checks only the state, because the hand-built event below carries no pairs.
					Assert.assertEquals("rollback", event.state);
				}
			});
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("rollback[]", method);
				}
			});
			final ManualTransactionEvent e = new ManualTransactionEvent();
			// Only the state is set; the event is passed straight to rollbackWith without any
			// queued command.
			e.state = "rollback";
			this.target.rollbackWith(e);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#close()}.
	 */
	@Test
	public void testClose() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("close[]", method);
				}
			});
			// The double's close only fires, so the test checks that close reaches the source.
			this.target.close();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#isClosed()}.
	 */
	@Test
	public void testIsClosed() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("isClosed[]", method);
				}
			});
			// The double always answers false; the test checks only the label, not the result.
			this.target.isClosed();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getMetaData()}.
	 */
	@Test
	public void testGetMetaData() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getMetaData[]", method);
				}
			});
			this.target.getMetaData();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setReadOnly(boolean)}.
	 */
	@Test
	public void testSetReadOnly() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setReadOnly[boolean]", method);
				}
			});
			// The double ignores the flag, and nothing reads it back.
			this.target.setReadOnly(true);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#isReadOnly()}.
	 */
	@Test
	public void testIsReadOnly() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("isReadOnly[]", method);
				}
			});
			this.target.isReadOnly();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setCatalog(String)}.
	 */
	@Test
	public void testSetCatalog() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setCatalog[String]", method);
				}
			});
			// Only the one-String overload exists, so the empty argument selects it unambiguously.
			this.target.setCatalog("");
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getCatalog()}.
	 */
	@Test
	public void testGetCatalog() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getCatalog[]", method);
				}
			});
			this.target.getCatalog();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setTransactionIsolation(int)}.
	 */
	@Test
	public void testSetTransactionIsolation() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setTransactionIsolation[int]", method);
				}
			});
			// The double ignores the level; zero is passed only because the method needs an int.
			this.target.setTransactionIsolation(0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getTransactionIsolation()}.
	 */
	@Test
	public void testGetTransactionIsolation() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getTransactionIsolation[]", method);
				}
			});
			this.target.getTransactionIsolation();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getWarnings()}.
	 */
	@Test
	public void testGetWarnings() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getWarnings[]", method);
				}
			});
			// The double returns null; the result is not checked.
			this.target.getWarnings();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#clearWarnings()}.
	 */
	@Test
	public void testClearWarnings() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("clearWarnings[]", method);
				}
			});
			this.target.clearWarnings();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createStatement(int, int)}.
	 */
	@Test
	public void testCreateStatementIntInt() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createStatement[int,int]", method);
				}
			});
			// Two int arguments select the two-int overload, which the listener tells apart from
			// the no-arg and three-int forms by label.
			this.target.createStatement(0, 0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareStatement(String, int, int)}.
	 */
	@Test
	public void testPrepareStatementStringIntInt() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareStatement[String,int,int]", method);
				}
			});
			// Three arguments pick the String,int,int overload, distinct from the String,int and
			// String,int,int,int ones.
			this.target.prepareStatement("", 0, 0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareCall(String, int, int)}.
	 */
	@Test
	public void testPrepareCallStringIntInt() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareCall[String,int,int]", method);
				}
			});
			// Same overload selection as prepareStatement: three arguments reach
			// prepareCall[String,int,int].
			this.target.prepareCall("", 0, 0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getTypeMap()}.
	 */
	@Test
	public void testGetTypeMap() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getTypeMap[]", method);
				}
			});
			this.target.getTypeMap();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setTypeMap(Map)}.
	 */
	@Test
	public void testSetTypeMap() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setTypeMap[Map<String, Class<?>>]", method);
				}
			});
			// A null map is forwarded; the double ignores its argument, so the test only needs the
			// target to pass it on without rejecting it.
			this.target.setTypeMap(null);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setHoldability(int)}.
	 */
	@Test
	public void testSetHoldability() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setHoldability[int]", method);
				}
			});
			// The value is ignored by the double; only the label is checked.
			this.target.setHoldability(0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getHoldability()}.
	 */
	@Test
	public void testGetHoldability() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getHoldability[]", method);
				}
			});
			this.target.getHoldability();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setSavepoint()}.
	 */
	@Test
	public void testSetSavepoint() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setSavepoint[]", method);
				}
			});
			// The no-arg form must reach setSavepoint[], not the String overload.
			this.target.setSavepoint();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setSavepoint(String)}.
	 */
	@Test
	public void testSetSavepointString() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setSavepoint[String]", method);
				}
			});
			// A String argument selects setSavepoint[String].
			this.target.setSavepoint("");
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#rollback(Savepoint)}.
	 */
	@Test
	public void testRollbackSavepoint() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("rollback[Savepoint]", method);
				}
			});
			// With one null argument, Java picks rollback(Savepoint) over the no-arg rollback(),
			// so the expected label is rollback[Savepoint].
			this.target.rollback(null);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#releaseSavepoint(Savepoint)}.
	 */
	@Test
	public void testReleaseSavepoint() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("releaseSavepoint[Savepoint]", method);
				}
			});
			// Null is forwarded as the savepoint; the double ignores it.
			this.target.releaseSavepoint(null);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createStatement(int, int, int)}.
	 */
	@Test
	public void testCreateStatementIntIntInt() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createStatement[int,int,int]", method);
				}
			});
			// Three ints select the three-int overload, labelled createStatement[int,int,int].
			this.target.createStatement(0, 0, 0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareStatement(String, int, int, int)}.
	 */
	@Test
	public void testPrepareStatementStringIntIntInt() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareStatement[String,int,int,int]", method);
				}
			});
			// Four arguments reach prepareStatement[String,int,int,int].
			this.target.prepareStatement("", 0, 0, 0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareCall(String, int, int, int)}.
	 */
	@Test
	public void testPrepareCallStringIntIntInt() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareCall[String,int,int,int]", method);
				}
			});
			// Four arguments reach prepareCall[String,int,int,int].
			this.target.prepareCall("", 0, 0, 0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareStatement(String, int)}.
	 */
	@Test
	public void testPrepareStatementStringInt() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareStatement[String,int]", method);
				}
			});
			// A single int after the SQL selects the String,int overload, not the int[] or
			// String[] forms.
			this.target.prepareStatement("", 0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareStatement(String, int[])}.
	 */
	@Test
	public void testPrepareStatementStringIntArray() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareStatement[String,int[]]", method);
				}
			});
			// A typed empty int array picks the int[] overload; a bare null here would be
			// ambiguous between the int[] and String[] forms.
			this.target.prepareStatement("", new int[0]);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#prepareStatement(String, String[])}.
	 */
	@Test
	public void testPrepareStatementStringStringArray() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("prepareStatement[String,String[]]", method);
				}
			});
			// A typed empty String array selects prepareStatement[String,String[]].
			this.target.prepareStatement("", new String[0]);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createClob()}.
	 */
	@Test
	public void testCreateClob() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createClob[]", method);
				}
			});
			// The double returns null; only the label is checked.
			this.target.createClob();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createBlob()}.
	 */
	@Test
	public void testCreateBlob() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createBlob[]", method);
				}
			});
			// Same as createClob: only the label createBlob[] is checked.
			this.target.createBlob();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createNClob()}.
	 */
	@Test
	public void testCreateNClob() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createNClob[]", method);
				}
			});
			// Only the label createNClob[] is checked; the null result is ignored.
			this.target.createNClob();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createSQLXML()}.
	 */
	@Test
	public void testCreateSQLXML() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createSQLXML[]", method);
				}
			});
			// Only the label createSQLXML[] is checked; the null result is ignored.
			this.target.createSQLXML();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#isValid(int)}.
	 */
	@Test
	public void testIsValid() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("isValid[int]", method);
				}
			});
			// The timeout is ignored and the double answers false; the result is not checked.
			this.target.isValid(0);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setClientInfo(String, String)}.
	 */
	@Test
	public void testSetClientInfoStringString() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setClientInfo[String,String]", method);
				}
			});
			// Two String arguments pick setClientInfo[String,String].
			this.target.setClientInfo("", "");
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#setClientInfo(Properties)}.
	 */
	@Test
	public void testSetClientInfoProperties() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("setClientInfo[Properties]", method);
				}
			});
			// With a single null argument only setClientInfo(Properties) applies, so the expected
			// label is setClientInfo[Properties].
			this.target.setClientInfo(null);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getClientInfo(String)}.
	 */
	@Test
	public void testGetClientInfoString() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getClientInfo[String]", method);
				}
			});
			// One String argument selects getClientInfo[String] rather than the no-arg form.
			this.target.getClientInfo("");
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#getClientInfo()}.
	 */
	@Test
	public void testGetClientInfo() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("getClientInfo[]", method);
				}
			});
			// The no-arg form must reach getClientInfo[], distinct from the String overload.
			this.target.getClientInfo();
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createArrayOf(String, Object[])}.
	 */
	@Test
	public void testCreateArrayOf() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createArrayOf[String,Object[]]", method);
				}
			});
			// An empty type name and empty element array are passed; the double ignores both, and
			// only the label is compared.
			this.target.createArrayOf("", new Object[0]);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Test method for {@link org.galnelia.nuda.mapper.connection.SQLInterfaceConnection#createStruct(String, Object[])}.
	 */
	@Test
	public void testCreateStruct() {
		try {
			this.methodCall.addListener(new Listener() {
				@Override
				public void handle(final String method) {
					Assert.assertEquals("createStruct[String,Object[]]", method);
				}
			});
			// As with createArrayOf, the arguments are ignored and the test passes when the
			// listener sees createStruct[String,Object[]].
			this.target.createStruct("", new Object[0]);
		} catch (final SQLException e) {
			fail(e.getMessage());
		}
	}
}
