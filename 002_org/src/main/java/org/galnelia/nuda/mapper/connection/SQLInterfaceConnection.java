/*
 * Wraps a JDBC Connection and forwards each standard call to source, except that commit and
 * rollback can first report recorded commands. Callers register commands with addCommand, which
 * collects them in currentEvent. In manual-transaction mode, commit or rollback takes that event,
 * installs an empty one, sets the event's state and broadcasts it through
 * SQLInterfaceEventProcessor, and only then commits or rolls back source. commitWith and
 * rollbackWith do the same for an event the caller supplies, and
 * prepareStatement(SQLInterfaceBean) is the only method that wraps what it returns.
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
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import org.galnelia.nuda.mapper.SQLInterfaceBean;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.ManualTransactionEvent;
import org.galnelia.nuda.mapper.helper.CommandDataPair;

/**
 * SQLインタフェースが使用するコネクションです。JDBCの操作はそのまま元のコネクションに渡します。<br />
 * 明示的なトランザクションを使用する場合、書込みごとに登録されたコマンドをコミット・ロールバック時に
 * ManualTransactionEventとして配信します。自動コミット中は元のコネクションのコミットを呼びません。
 */
public class SQLInterfaceConnection implements Connection {
	/**
	 * Not final: setSourceConnection can swap it, and every forwarded call reads it at call time.
	 */
	private Connection source;
	/**
	 * False by default, so commit and rollback go directly to source.
	 */
	private boolean useManualTransaction = false;
	/** 登録されたコマンドを集めている、次に配信するイベント */
	private ManualTransactionEvent currentEvent = new ManualTransactionEvent();

	/**
	 * 元のコネクションには何も呼び出しません。
	 * @param source 元のコネクション
	 */
	public SQLInterfaceConnection(Connection source) {
		// currentEvent starts empty; a null source is kept and fails with NullPointerException on
		// the first forwarded call.
		this.source = source;
	}

	public Connection getSourceConnection() {
		return source;
	}

	public void setSourceConnection(Connection source) {
		this.source = source;
	}

	public boolean isUseManualTransaction() {
		return useManualTransaction;
	}

	/**
	 * Commands added while this is false stay in currentEvent, because the non-manual commit and
	 * rollback never take the event; they are broadcast only after switching back.
	 */
	public void setUseManualTransaction(boolean useManualTransaction) {
		this.useManualTransaction = useManualTransaction;
	}

	/**
	 * 書込み1回分のコマンドを、次のコミット・ロールバックで配信するイベントに加えます。
	 */
	public void addCommand(CommandDataPair pair) {
		// Records the command even when manual transactions are off; nothing is sent until a
		// manual commit or rollback takes the event.
		currentEvent.pair.add(pair);
	}

	/**
	 * Returns the live pending event, not a copy, so changes to it show up in the next broadcast.
	 */
	public ManualTransactionEvent getCurrentEvent() {
		return currentEvent;
	}

	/**
	 * Replaces the pending event, so commands in the old one are no longer sent by this
	 * connection. Passing null makes the next addCommand, or the next manual commit or rollback,
	 * throw NullPointerException.
	 */
	public void setCurrentEvent(ManualTransactionEvent currentEvent) {
		this.currentEvent = currentEvent;
	}

	/**
	 * ステートメントを準備し、そのステートメントを持つSQLInterfacePreparedStatementを返します。
	 */
	public PreparedStatement prepareStatement(SQLInterfaceBean intfBean) throws SQLException {
		// The statement is prepared on source from sqlStr and the bean is attached afterwards, so
		// getInterfaceBean on the result returns this same bean.
		SQLInterfacePreparedStatement pstmt = new SQLInterfacePreparedStatement(source.prepareStatement(intfBean.sqlStr));
		pstmt.setInterfaceBean(intfBean);
		return pstmt;
	}

	/**
	 * 明示的なトランザクションを使用する場合、登録されたコマンドを状態"commit"で配信してからコミットします。
	 */
	@Override
	public void commit() throws SQLException {
		if (useManualTransaction) {
			// Manual mode: the pending event is taken, marked "commit" and broadcast before any
			// commit on source.
			commitWith(takeCurrentEvent("commit"));
		} else if (!source.getAutoCommit()) {
			source.commit();
		}
	}

	/**
	 * 渡されたイベントを配信してからコミットします。
	 */
	public void commitWith(ManualTransactionEvent event) throws SQLException {
		// A new processor is made for each call. If broadcast throws, source is not committed, and
		// the taken commands do not go back into currentEvent.
		SQLInterfaceEventProcessor.newInstance().broadcast(event);
		if (!source.getAutoCommit()) {
			source.commit();
		}
	}

	/**
	 * 明示的なトランザクションを使用する場合、登録されたコマンドを状態"rollback"で配信してからロールバックします。
	 */
	@Override
	public void rollback() throws SQLException {
		if (useManualTransaction) {
			// Works like commit but marks the event "rollback". Neither this path nor the
			// non-manual one checks auto-commit, so any SQLException the driver raises from
			// rollback reaches the caller.
			rollbackWith(takeCurrentEvent("rollback"));
		} else {
			source.rollback();
		}
	}

	/**
	 * 渡されたイベントを配信してからロールバックします。
	 */
	public void rollbackWith(ManualTransactionEvent event) throws SQLException {
		SQLInterfaceEventProcessor.newInstance().broadcast(event);
		// Runs after the broadcast, so listeners have seen the event even if this rollback then
		// fails.
		source.rollback();
	}

	/**
	 * The fresh event is installed before state is set, so any command added after this point,
	 * even during the broadcast, lands in the next event. Example: after three addCommand calls,
	 * commit broadcasts those three commands with state "commit", and currentEvent is empty again.
	 */
	private ManualTransactionEvent takeCurrentEvent(String state) {
		ManualTransactionEvent event = currentEvent;
		currentEvent = new ManualTransactionEvent();
		event.state = state;
		return event;
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// unwrap and isWrapperFor ask source only, so unwrap never returns this wrapper.
		return source.unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return source.isWrapperFor(iface);
	}

	@Override
	public Statement createStatement() throws SQLException {
		// Plain statements come straight from source; only prepareStatement(SQLInterfaceBean)
		// returns a wrapped statement.
		return source.createStatement();
	}

	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		return source.prepareStatement(sql);
	}

	@Override
	public CallableStatement prepareCall(String sql) throws SQLException {
		return source.prepareCall(sql);
	}

	@Override
	public String nativeSQL(String sql) throws SQLException {
		return source.nativeSQL(sql);
	}

	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		// Takes effect on the next commit, which reads source.getAutoCommit each time.
		source.setAutoCommit(autoCommit);
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		return source.getAutoCommit();
	}

	@Override
	public void close() throws SQLException {
		// Closes source only; pending commands in currentEvent are neither broadcast nor cleared.
		source.close();
	}

	@Override
	public boolean isClosed() throws SQLException {
		return source.isClosed();
	}

	@Override
	public DatabaseMetaData getMetaData() throws SQLException {
		// Metadata, read-only mode, catalog, isolation level and warnings all describe source.
		return source.getMetaData();
	}

	@Override
	public void setReadOnly(boolean readOnly) throws SQLException {
		source.setReadOnly(readOnly);
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		return source.isReadOnly();
	}

	@Override
	public void setCatalog(String catalog) throws SQLException {
		source.setCatalog(catalog);
	}

	@Override
	public String getCatalog() throws SQLException {
		return source.getCatalog();
	}

	@Override
	public void setTransactionIsolation(int level) throws SQLException {
		source.setTransactionIsolation(level);
	}

	@Override
	public int getTransactionIsolation() throws SQLException {
		return source.getTransactionIsolation();
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {
		return source.getWarnings();
	}

	@Override
	public void clearWarnings() throws SQLException {
		source.clearWarnings();
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		// The overloads with result set type, concurrency or holdability return unwrapped
		// statements.
		return source.createStatement(resultSetType, resultSetConcurrency);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		return source.prepareStatement(sql, resultSetType, resultSetConcurrency);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		return source.prepareCall(sql, resultSetType, resultSetConcurrency);
	}

	@Override
	public Map<String, Class<?>> getTypeMap() throws SQLException {
		return source.getTypeMap();
	}

	@Override
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		source.setTypeMap(map);
	}

	@Override
	public void setHoldability(int holdability) throws SQLException {
		source.setHoldability(holdability);
	}

	@Override
	public int getHoldability() throws SQLException {
		return source.getHoldability();
	}

	@Override
	public Savepoint setSavepoint() throws SQLException {
		// Savepoints live on source; rollback(Savepoint) below goes straight there with no
		// broadcast and leaves currentEvent as it was.
		return source.setSavepoint();
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		return source.setSavepoint(name);
	}

	@Override
	public void rollback(Savepoint savepoint) throws SQLException {
		source.rollback(savepoint);
	}

	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		source.releaseSavepoint(savepoint);
	}

	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return source.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		return source.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		return source.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		return source.prepareStatement(sql, autoGeneratedKeys);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		return source.prepareStatement(sql, columnIndexes);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		return source.prepareStatement(sql, columnNames);
	}

	@Override
	public Clob createClob() throws SQLException {
		// LOBs, SQLXML values, arrays and structs are created by source, so they belong to the
		// driver's connection.
		return source.createClob();
	}

	@Override
	public Blob createBlob() throws SQLException {
		return source.createBlob();
	}

	@Override
	public NClob createNClob() throws SQLException {
		return source.createNClob();
	}

	@Override
	public SQLXML createSQLXML() throws SQLException {
		return source.createSQLXML();
	}

	@Override
	public boolean isValid(int timeout) throws SQLException {
		return source.isValid(timeout);
	}

	@Override
	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		source.setClientInfo(name, value);
	}

	@Override
	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		source.setClientInfo(properties);
	}

	@Override
	public String getClientInfo(String name) throws SQLException {
		return source.getClientInfo(name);
	}

	@Override
	public Properties getClientInfo() throws SQLException {
		return source.getClientInfo();
	}

	@Override
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		return source.createArrayOf(typeName, elements);
	}

	@Override
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		return source.createStruct(typeName, attributes);
	}

	@Override
	public void setSchema(String schema) throws SQLException {
		// Schema, abort and network timeout are forwarded like the rest; abort does its work on
		// the given executor.
		source.setSchema(schema);
	}

	@Override
	public String getSchema() throws SQLException {
		return source.getSchema();
	}

	@Override
	public void abort(Executor executor) throws SQLException {
		source.abort(executor);
	}

	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		// The network timeout is in milliseconds.
		source.setNetworkTimeout(executor, milliseconds);
	}

	@Override
	public int getNetworkTimeout() throws SQLException {
		return source.getNetworkTimeout();
	}
}
