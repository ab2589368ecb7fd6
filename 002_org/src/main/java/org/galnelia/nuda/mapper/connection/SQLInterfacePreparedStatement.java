/*
 * Wraps a PreparedStatement and carries the parsed SQLInterfaceBean alongside it. Each JDBC method
 * is forwarded unchanged to source, so parameter binding, execution, results and closing behave as
 * the driver's statement does. The only added state is interfaceBean, which nothing in this class
 * reads. The bean's map pairs 1-based placeholder positions with property names, the same
 * numbering as the parameterIndex the setters take.
 */
package org.galnelia.nuda.mapper.connection;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import org.galnelia.nuda.mapper.SQLInterfaceBean;

/**
 * SQLインタフェースのステートメントを持つPreparedStatementです。JDBCの操作はそのまま元のステートメントに渡します。
 */
public class SQLInterfacePreparedStatement implements PreparedStatement {
	/**
	 * Final, so one wrapper always forwards to the same statement; unlike SQLInterfaceConnection,
	 * there is no setter to swap it.
	 */
	private final PreparedStatement source;
	/**
	 * Null until setInterfaceBean is called;
	 * SQLInterfaceConnection.prepareStatement(SQLInterfaceBean) sets it right after construction.
	 */
	private SQLInterfaceBean interfaceBean;

	/**
	 * 元のステートメントには何も呼び出しません。
	 * @param source 元のステートメント
	 */
	public SQLInterfacePreparedStatement(PreparedStatement source) {
		// A null source is accepted here; every forwarded call would then throw
		// NullPointerException.
		this.source = source;
	}

	public SQLInterfaceBean getInterfaceBean() {
		return interfaceBean;
	}

	/**
	 * Replaces the bean without touching parameters already bound on source.
	 */
	public void setInterfaceBean(SQLInterfaceBean interfaceBean) {
		this.interfaceBean = interfaceBean;
	}

	/**
	 * Adds the parameters currently bound on source as one batch entry, which executeBatch later
	 * runs.
	 */
	@Override
	public void addBatch() throws SQLException {
		source.addBatch();
	}

	@Override
	public void clearParameters() throws SQLException {
		source.clearParameters();
	}

	/**
	 * The three execute forms run the SQL that source was prepared with; the bean's sqlStr is not
	 * read again.
	 */
	@Override
	public boolean execute() throws SQLException {
		return source.execute();
	}

	@Override
	public ResultSet executeQuery() throws SQLException {
		return source.executeQuery();
	}

	@Override
	public int executeUpdate() throws SQLException {
		return source.executeUpdate();
	}

	/**
	 * Metadata comes from the driver's statement, not from the bean.
	 */
	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		return source.getMetaData();
	}

	@Override
	public ParameterMetaData getParameterMetaData() throws SQLException {
		return source.getParameterMetaData();
	}

	/**
	 * Setters take JDBC's 1-based parameterIndex unchanged. With a bean map {1=id, 2=name}, the
	 * value for id belongs at index 1 and the value for name at index 2, but no setter consults
	 * the map, so the caller picks the index.
	 */
	@Override
	public void setArray(int parameterIndex, Array x) throws SQLException {
		source.setArray(parameterIndex, x);
	}

	/**
	 * The int and long length overloads stay separate so that each reaches the driver's matching
	 * overload.
	 */
	@Override
	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
		source.setAsciiStream(parameterIndex, x, length);
	}

	@Override
	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
		source.setAsciiStream(parameterIndex, x, length);
	}

	/**
	 * Without a length, the driver reads the stream until it ends.
	 */
	@Override
	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
		source.setAsciiStream(parameterIndex, x);
	}

	@Override
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
		source.setBigDecimal(parameterIndex, x);
	}

	/**
	 * Binary streams come in the same int-length, long-length and unbounded forms as the ASCII
	 * ones.
	 */
	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
		source.setBinaryStream(parameterIndex, x, length);
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
		source.setBinaryStream(parameterIndex, x, length);
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
		source.setBinaryStream(parameterIndex, x);
	}

	/**
	 * A stream-based Blob is read by the driver; the wrapper neither buffers nor closes the
	 * stream.
	 */
	@Override
	public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
		source.setBlob(parameterIndex, inputStream, length);
	}

	@Override
	public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
		source.setBlob(parameterIndex, inputStream);
	}

	@Override
	public void setBlob(int parameterIndex, Blob x) throws SQLException {
		source.setBlob(parameterIndex, x);
	}

	/**
	 * Primitive setters pass the value straight through; no boxing or conversion happens here.
	 */
	@Override
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		source.setBoolean(parameterIndex, x);
	}

	@Override
	public void setByte(int parameterIndex, byte x) throws SQLException {
		source.setByte(parameterIndex, x);
	}

	@Override
	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		source.setBytes(parameterIndex, x);
	}

	/**
	 * Character streams mirror the binary forms: int length, long length, or read to the end.
	 */
	@Override
	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
		source.setCharacterStream(parameterIndex, reader, length);
	}

	@Override
	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		source.setCharacterStream(parameterIndex, reader, length);
	}

	@Override
	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		source.setCharacterStream(parameterIndex, reader);
	}

	/**
	 * Clob setters accept either a Reader or a Clob, and both go to source without change.
	 */
	@Override
	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
		source.setClob(parameterIndex, reader, length);
	}

	@Override
	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		source.setClob(parameterIndex, reader);
	}

	@Override
	public void setClob(int parameterIndex, Clob x) throws SQLException {
		source.setClob(parameterIndex, x);
	}

	/**
	 * The Calendar overloads let the driver build the value in that calendar's time zone; the
	 * plain forms use the driver's default.
	 */
	@Override
	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
		source.setDate(parameterIndex, x, cal);
	}

	@Override
	public void setDate(int parameterIndex, Date x) throws SQLException {
		source.setDate(parameterIndex, x);
	}

	@Override
	public void setDouble(int parameterIndex, double x) throws SQLException {
		source.setDouble(parameterIndex, x);
	}

	@Override
	public void setFloat(int parameterIndex, float x) throws SQLException {
		source.setFloat(parameterIndex, x);
	}

	@Override
	public void setInt(int parameterIndex, int x) throws SQLException {
		source.setInt(parameterIndex, x);
	}

	@Override
	public void setLong(int parameterIndex, long x) throws SQLException {
		source.setLong(parameterIndex, x);
	}

	/**
	 * The N-prefixed setters are for national character data and, like the others, add nothing
	 * here.
	 */
	@Override
	public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		source.setNCharacterStream(parameterIndex, reader, length);
	}

	@Override
	public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		source.setNCharacterStream(parameterIndex, reader);
	}

	@Override
	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
		source.setNClob(parameterIndex, reader, length);
	}

	@Override
	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		source.setNClob(parameterIndex, reader);
	}

	@Override
	public void setNClob(int parameterIndex, NClob x) throws SQLException {
		source.setNClob(parameterIndex, x);
	}

	@Override
	public void setNString(int parameterIndex, String x) throws SQLException {
		source.setNString(parameterIndex, x);
	}

	/**
	 * The typeName form is for user-defined or REF types; sqlType takes a java.sql.Types value.
	 */
	@Override
	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
		source.setNull(parameterIndex, sqlType, typeName);
	}

	@Override
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		source.setNull(parameterIndex, sqlType);
	}

	/**
	 * Per JDBC, scaleOrLength is the decimal scale for numeric targets and the length for stream
	 * or reader values.
	 */
	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException {
		source.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
	}

	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
		source.setObject(parameterIndex, x, targetSqlType);
	}

	/**
	 * Without a target type, the driver picks the SQL type from the Java class of x.
	 */
	@Override
	public void setObject(int parameterIndex, Object x) throws SQLException {
		source.setObject(parameterIndex, x);
	}

	@Override
	public void setRef(int parameterIndex, Ref x) throws SQLException {
		source.setRef(parameterIndex, x);
	}

	@Override
	public void setRowId(int parameterIndex, RowId x) throws SQLException {
		source.setRowId(parameterIndex, x);
	}

	@Override
	public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
		source.setSQLXML(parameterIndex, x);
	}

	@Override
	public void setShort(int parameterIndex, short x) throws SQLException {
		source.setShort(parameterIndex, x);
	}

	@Override
	public void setString(int parameterIndex, String x) throws SQLException {
		source.setString(parameterIndex, x);
	}

	@Override
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
		source.setTime(parameterIndex, x, cal);
	}

	@Override
	public void setTime(int parameterIndex, Time x) throws SQLException {
		source.setTime(parameterIndex, x);
	}

	/**
	 * Timestamp keeps nanoseconds, and the Calendar form again sets the time zone used.
	 */
	@Override
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
		source.setTimestamp(parameterIndex, x, cal);
	}

	@Override
	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
		source.setTimestamp(parameterIndex, x);
	}

	@Override
	public void setURL(int parameterIndex, URL x) throws SQLException {
		source.setURL(parameterIndex, x);
	}

	@Deprecated
	@Override
	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
		source.setUnicodeStream(parameterIndex, x, length);
	}

	/**
	 * The forms that take an SQL string are forwarded too. JDBC requires a PreparedStatement to
	 * reject them with SQLException, and that exception reaches the caller.
	 */
	@Override
	public void addBatch(String sql) throws SQLException {
		source.addBatch(sql);
	}

	/**
	 * cancel may be called from another thread while an execute runs; it goes straight to source.
	 */
	@Override
	public void cancel() throws SQLException {
		source.cancel();
	}

	@Override
	public void clearBatch() throws SQLException {
		source.clearBatch();
	}

	@Override
	public void clearWarnings() throws SQLException {
		source.clearWarnings();
	}

	/**
	 * Closes only source; interfaceBean stays set and readable after close.
	 */
	@Override
	public void close() throws SQLException {
		source.close();
	}

	/**
	 * With closeOnCompletion, source closes itself once all its result sets close, and the wrapper
	 * is not told.
	 */
	@Override
	public void closeOnCompletion() throws SQLException {
		source.closeOnCompletion();
	}

	@Override
	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		return source.execute(sql, columnIndexes);
	}

	@Override
	public boolean execute(String sql, String[] columnNames) throws SQLException {
		return source.execute(sql, columnNames);
	}

	@Override
	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
		return source.execute(sql, autoGeneratedKeys);
	}

	@Override
	public boolean execute(String sql) throws SQLException {
		return source.execute(sql);
	}

	/**
	 * Runs the entries collected by addBatch; the array holds one update count per entry, in
	 * order.
	 */
	@Override
	public int[] executeBatch() throws SQLException {
		return source.executeBatch();
	}

	@Override
	public ResultSet executeQuery(String sql) throws SQLException {
		return source.executeQuery(sql);
	}

	@Override
	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
		return source.executeUpdate(sql, columnIndexes);
	}

	@Override
	public int executeUpdate(String sql, String[] columnNames) throws SQLException {
		return source.executeUpdate(sql, columnNames);
	}

	@Override
	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
		return source.executeUpdate(sql, autoGeneratedKeys);
	}

	@Override
	public int executeUpdate(String sql) throws SQLException {
		return source.executeUpdate(sql);
	}

	/**
	 * Returns the connection source came from. For statements made by
	 * SQLInterfaceConnection.prepareStatement(SQLInterfaceBean), that is the raw connection, so
	 * commit on it skips the manual-transaction broadcast.
	 */
	@Override
	public Connection getConnection() throws SQLException {
		return source.getConnection();
	}

	@Override
	public int getFetchDirection() throws SQLException {
		return source.getFetchDirection();
	}

	@Override
	public int getFetchSize() throws SQLException {
		return source.getFetchSize();
	}

	/**
	 * Generated keys are requested only when preparing asks for them, and the plain
	 * prepareStatement(String) used by SQLInterfaceConnection does not ask.
	 */
	@Override
	public ResultSet getGeneratedKeys() throws SQLException {
		return source.getGeneratedKeys();
	}

	@Override
	public int getMaxFieldSize() throws SQLException {
		return source.getMaxFieldSize();
	}

	@Override
	public int getMaxRows() throws SQLException {
		return source.getMaxRows();
	}

	/**
	 * Per JDBC, moving to the next result closes the current ResultSet by default.
	 */
	@Override
	public boolean getMoreResults() throws SQLException {
		return source.getMoreResults();
	}

	@Override
	public boolean getMoreResults(int current) throws SQLException {
		return source.getMoreResults(current);
	}

	/**
	 * The timeout is in seconds, and 0 means no limit.
	 */
	@Override
	public int getQueryTimeout() throws SQLException {
		return source.getQueryTimeout();
	}

	@Override
	public ResultSet getResultSet() throws SQLException {
		return source.getResultSet();
	}

	@Override
	public int getResultSetConcurrency() throws SQLException {
		return source.getResultSetConcurrency();
	}

	@Override
	public int getResultSetHoldability() throws SQLException {
		return source.getResultSetHoldability();
	}

	@Override
	public int getResultSetType() throws SQLException {
		return source.getResultSetType();
	}

	/**
	 * Returns -1 when the current result is a ResultSet or no results remain, as JDBC defines.
	 */
	@Override
	public int getUpdateCount() throws SQLException {
		return source.getUpdateCount();
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {
		return source.getWarnings();
	}

	@Override
	public boolean isCloseOnCompletion() throws SQLException {
		return source.isCloseOnCompletion();
	}

	/**
	 * Reports source's state, which matches this wrapper because close only closes source.
	 */
	@Override
	public boolean isClosed() throws SQLException {
		return source.isClosed();
	}

	@Override
	public boolean isPoolable() throws SQLException {
		return source.isPoolable();
	}

	@Override
	public void setCursorName(String name) throws SQLException {
		source.setCursorName(name);
	}

	@Override
	public void setEscapeProcessing(boolean enable) throws SQLException {
		source.setEscapeProcessing(enable);
	}

	@Override
	public void setFetchDirection(int direction) throws SQLException {
		source.setFetchDirection(direction);
	}

	/**
	 * Fetch size is only a hint to the driver; 0 lets the driver choose.
	 */
	@Override
	public void setFetchSize(int rows) throws SQLException {
		source.setFetchSize(rows);
	}

	@Override
	public void setMaxFieldSize(int max) throws SQLException {
		source.setMaxFieldSize(max);
	}

	/**
	 * Max rows of 0 means no limit; under JDBC rules, rows beyond the limit are silently dropped.
	 */
	@Override
	public void setMaxRows(int max) throws SQLException {
		source.setMaxRows(max);
	}

	@Override
	public void setPoolable(boolean poolable) throws SQLException {
		source.setPoolable(poolable);
	}

	@Override
	public void setQueryTimeout(int seconds) throws SQLException {
		source.setQueryTimeout(seconds);
	}

	/**
	 * Answers only for source's chain of wrapped objects, never for this wrapper's own class.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return source.isWrapperFor(iface);
	}

	/**
	 * unwrap likewise is decided by source alone, so it cannot return this wrapper.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return source.unwrap(iface);
	}
}
