/*
 * Serves one fixed row of values to code that reads JDBC results. Each typed getter passes a
 * column number or label to one of two private lookups, which throw SQLException for a column
 * never supplied, then hands the stored object to a small converter that turns null into 0, 0.0,
 * false or null. Labels are lowercased both when stored and when asked for. getMetaData answers
 * from the column-number-to-label map through a dynamic proxy. Every other ResultSet method throws
 * SQLFeatureNotSupportedException built by the shared unsupported factory.
 */
package org.galnelia.nuda.mapper;

import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * DaoHelperTest用のResultSetスタブです。カーソルは動かず、1行分の値を返します。
 * 読める値はgetInt、getString、getDate、getLong、getDouble、getBigDecimal、getBooleanの列番号版と列ラベル版、
 * それにgetMetaDataの列数と列ラベルだけで、ほかのメソッドはSQLFeatureNotSupportedExceptionを投げます。
 */
public class ResultSetStab implements ResultSet {

    /** 列番号ごとの値. */
    private final Map<Integer, Object> indexValues;

    /** 列ラベル(小文字)ごとの値. */
    private final Map<String, Object> labelValues = new HashMap<String, Object>();

    /** 列番号ごとの列ラベル. */
    private final Map<Integer, String> columns;

    /**
     * 列番号1の値だけを返す単一値用のスタブを作ります。
     * @param statement 問い合わせ文(使いません)
     * @param indexValues 列番号ごとの値
     * @param columns 列番号ごとの列ラベル(nullなら列なし)
     */
    public ResultSetStab(String statement, Map<Integer, Object> indexValues, Map<Integer, String> columns) {
        // Passing null for the label values leaves the label map empty, so every getter taking a
        // column label throws "no column"; only number lookups and metadata work.
        this(statement, indexValues, null, columns);
    }

    /**
     * Bean用のスタブを作ります。列ラベルは大文字小文字を区別せずに引きます。
     * @param statement 問い合わせ文(使いません)
     * @param indexValues 列番号ごとの値(nullなら列番号では引けません)
     * @param labelValues 列ラベルごとの値
     * @param columns 列番号ごとの列ラベル(getMetaDataが返します)
     */
    public ResultSetStab(String statement, Map<Integer, Object> indexValues, Map<String, Object> labelValues,
            Map<Integer, String> columns) {
        // A null map becomes an empty one, so a lookup reports a missing column as SQLException
        // rather than NullPointerException. A non-null map is kept by reference, so entries the
        // caller adds later are seen.
        this.indexValues = indexValues == null ? new HashMap<Integer, Object>() : indexValues;
        // Each key is lowercased with the default locale into this object's own map. If the given
        // map holds both "ID" and "id", whichever entry its iteration reaches last wins; a null
        // key throws NullPointerException.
        if (labelValues != null) {
            for (Map.Entry<String, Object> e : labelValues.entrySet()) {
                this.labelValues.put(e.getKey().toLowerCase(), e.getValue());
            }
        }
        // With no columns given, getColumnCount on the metadata answers 0.
        this.columns = columns == null ? new HashMap<Integer, String>() : columns;
    }

    /**
     * containsKey separates a missing column, which throws, from a present column holding null,
     * which is returned. With {1=null}, getInt(1) gives 0; with an empty map it throws "no column
     * 1".
     */
    private Object value(int columnIndex) throws SQLException {
        if (!indexValues.containsKey(columnIndex)) {
            throw new SQLException("no column " + columnIndex);
        }
        return indexValues.get(columnIndex);
    }

    /**
     * The asked label is lowercased by the same rule as the stored keys, so "UserName" finds a
     * value stored under "USERNAME". A null label throws NullPointerException here.
     */
    private Object value(String columnLabel) throws SQLException {
        final String key = columnLabel.toLowerCase();
        if (!labelValues.containsKey(key)) {
            throw new SQLException("no column " + columnLabel);
        }
        return labelValues.get(key);
    }

    /**
     * Returns rather than throws, so callers write throw unsupported(), and methods with a return
     * type need no return statement. A new exception is built on each call, and as a subclass of
     * SQLException it fits every throws clause.
     */
    private static SQLException unsupported() {
        return new SQLFeatureNotSupportedException("ResultSetStab");
    }

    /**
     * Any Number is narrowed by intValue: Long 5000000000 gives 705032704 and Double 3.9 gives 3.
     * A non-Number such as the String "1" throws ClassCastException, not SQLException.
     */
    private static int toInt(Object v) {
        return v == null ? 0 : ((Number) v).intValue();
    }

    /**
     * BigDecimal 12.7 gives 12, and Integer 5 gives 5.
     */
    private static long toLong(Object v) {
        return v == null ? 0L : ((Number) v).longValue();
    }

    /**
     * Integer 7 gives 7.0 and null gives 0.0.
     */
    private static double toDouble(Object v) {
        return v == null ? 0d : ((Number) v).doubleValue();
    }

    /**
     * Uses the stored object's own toString, so BigDecimal "1.50" gives "1.50" and Integer 3 gives
     * "3".
     */
    private static String toStr(Object v) {
        return v == null ? null : v.toString();
    }

    /**
     * Only a Boolean is accepted; null gives false and Integer 1 throws ClassCastException.
     */
    private static boolean toBoolean(Object v) {
        return v != null && ((Boolean) v).booleanValue();
    }

    @Override
    public int getInt(int columnIndex) throws SQLException {
        // Because wasNull throws, a caller cannot tell a stored null from a stored 0.
        return toInt(value(columnIndex));
    }

    @Override
    public int getInt(String columnLabel) throws SQLException {
        return toInt(value(columnLabel));
    }

    @Override
    public String getString(int columnIndex) throws SQLException {
        return toStr(value(columnIndex));
    }

    @Override
    public String getString(String columnLabel) throws SQLException {
        return toStr(value(columnLabel));
    }

    @Override
    public Date getDate(int columnIndex) throws SQLException {
        // A plain cast: the value must be a java.sql.Date or null, and a java.util.Date stored
        // here throws ClassCastException.
        return (Date) value(columnIndex);
    }

    @Override
    public Date getDate(String columnLabel) throws SQLException {
        return (Date) value(columnLabel);
    }

    @Override
    public long getLong(int columnIndex) throws SQLException {
        return toLong(value(columnIndex));
    }

    @Override
    public long getLong(String columnLabel) throws SQLException {
        return toLong(value(columnLabel));
    }

    @Override
    public double getDouble(int columnIndex) throws SQLException {
        return toDouble(value(columnIndex));
    }

    @Override
    public double getDouble(String columnLabel) throws SQLException {
        return toDouble(value(columnLabel));
    }

    @Override
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        // Unlike getInt or getLong, no conversion is done, so an Integer stored here throws
        // ClassCastException.
        return (BigDecimal) value(columnIndex);
    }

    @Override
    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        return (BigDecimal) value(columnLabel);
    }

    @Override
    public boolean getBoolean(int columnIndex) throws SQLException {
        // Shares the number lookup and the Boolean-only conversion, so null reads as false.
        return toBoolean(value(columnIndex));
    }

    @Override
    public boolean getBoolean(String columnLabel) throws SQLException {
        return toBoolean(value(columnLabel));
    }

    /**
     * 列数と列ラベル(列名)だけを答えるメタデータを返します。
     */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        // A new proxy is built on each call, and it reads the columns map at call time. Methods
        // are matched by name only.
        return (ResultSetMetaData) Proxy.newProxyInstance(ResultSetStab.class.getClassLoader(),
                new Class<?>[] { ResultSetMetaData.class }, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("getColumnCount".equals(method.getName())) {
                            // The count is the map's size, not its highest key: {1="id", 3="name"}
                            // gives 2, so a loop from 1 to 2 gets null for column 2 and never
                            // reaches column 3.
                            return columns.size();
                        }
                        if ("getColumnLabel".equals(method.getName()) || "getColumnName".equals(method.getName())) {
                            // args[0] is the int column number boxed to Integer, matching the
                            // map's keys; an unknown number gives null. Label and name always
                            // agree.
                            return columns.get(args[0]);
                        }
                        // Every other method lands here, including toString, hashCode and equals
                        // on the proxy. Since those declare no SQLException, the proxy wraps the
                        // exception in UndeclaredThrowableException.
                        throw unsupported();
                    }
                });
    }

    @Override
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        // Only the form without a scale reads values.
        throw unsupported();
    }

    @Override
    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        throw unsupported();
    }

    @Override
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        // The Calendar form throws, even though getDate without one works.
        throw unsupported();
    }

    @Override
    public Date getDate(String columnLabel, Calendar cal) throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean next() throws SQLException {
        // The cursor never moves: getters read the one row directly, and code that loops on next()
        // stops here with an exception.
        throw unsupported();
    }

    @Override
    public void close() throws SQLException {
        // Throws as well, so code that closes the result set in finally or try-with-resources sees
        // this exception.
        throw unsupported();
    }

    @Override
    public boolean wasNull() throws SQLException {
        // Throws, so null checks must come from the typed getters' defaults instead.
        throw unsupported();
    }

    @Override
    public byte getByte(int columnIndex) throws SQLException {
        // Byte, short and float getters throw even though the stored Numbers would convert.
        throw unsupported();
    }

    @Override
    public short getShort(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public float getFloat(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public byte[] getBytes(int columnIndex) throws SQLException {
        // Byte arrays and streams are not readable.
        throw unsupported();
    }

    @Override
    public Time getTime(int columnIndex) throws SQLException {
        // Only dates can be read, through getDate; time and timestamp getters throw.
        throw unsupported();
    }

    @Override
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public byte getByte(String columnLabel) throws SQLException {
        // The label forms of these getters throw just as the number forms do.
        throw unsupported();
    }

    @Override
    public short getShort(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public float getFloat(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public byte[] getBytes(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public Time getTime(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        // Throws rather than returning null, so code that polls for warnings fails here.
        throw unsupported();
    }

    @Override
    public void clearWarnings() throws SQLException {
        throw unsupported();
    }

    @Override
    public String getCursorName() throws SQLException {
        // No cursor name exists to report.
        throw unsupported();
    }

    @Override
    public Object getObject(int columnIndex) throws SQLException {
        // Raw stored values are reachable only through the typed getters.
        throw unsupported();
    }

    @Override
    public Object getObject(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public int findColumn(String columnLabel) throws SQLException {
        // Column labels are known to the metadata, yet mapping a label to its number throws.
        throw unsupported();
    }

    @Override
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public Reader getCharacterStream(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean isBeforeFirst() throws SQLException {
        // Position queries throw, since no cursor position is kept.
        throw unsupported();
    }

    @Override
    public boolean isAfterLast() throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean isFirst() throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean isLast() throws SQLException {
        throw unsupported();
    }

    @Override
    public void beforeFirst() throws SQLException {
        // Cursor moves of every kind throw.
        throw unsupported();
    }

    @Override
    public void afterLast() throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean first() throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean last() throws SQLException {
        throw unsupported();
    }

    @Override
    public int getRow() throws SQLException {
        // No row number is kept.
        throw unsupported();
    }

    @Override
    public boolean absolute(int row) throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean relative(int rows) throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean previous() throws SQLException {
        throw unsupported();
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException {
        // Fetch settings are neither stored nor reported.
        throw unsupported();
    }

    @Override
    public int getFetchDirection() throws SQLException {
        throw unsupported();
    }

    @Override
    public void setFetchSize(int rows) throws SQLException {
        throw unsupported();
    }

    @Override
    public int getFetchSize() throws SQLException {
        throw unsupported();
    }

    @Override
    public int getType() throws SQLException {
        // Type and concurrency are not reported.
        throw unsupported();
    }

    @Override
    public int getConcurrency() throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean rowUpdated() throws SQLException {
        // Row change queries throw.
        throw unsupported();
    }

    @Override
    public boolean rowInserted() throws SQLException {
        throw unsupported();
    }

    @Override
    public boolean rowDeleted() throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNull(int columnIndex) throws SQLException {
        // Every update method throws, so the stored values cannot change through the ResultSet
        // interface.
        throw unsupported();
    }

    @Override
    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateByte(int columnIndex, byte x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateShort(int columnIndex, short x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateInt(int columnIndex, int x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateLong(int columnIndex, long x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateFloat(int columnIndex, float x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateDouble(int columnIndex, double x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateString(int columnIndex, String x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBytes(int columnIndex, byte x[]) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateDate(int columnIndex, Date x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateTime(int columnIndex, Time x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateObject(int columnIndex, Object x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNull(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBoolean(String columnLabel, boolean x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateByte(String columnLabel, byte x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateShort(String columnLabel, short x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateInt(String columnLabel, int x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateLong(String columnLabel, long x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateFloat(String columnLabel, float x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateDouble(String columnLabel, double x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateString(String columnLabel, String x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBytes(String columnLabel, byte x[]) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateDate(String columnLabel, Date x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateTime(String columnLabel, Time x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateObject(String columnLabel, Object x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void insertRow() throws SQLException {
        // Row insert, update, delete and refresh throw like the column updates.
        throw unsupported();
    }

    @Override
    public void updateRow() throws SQLException {
        throw unsupported();
    }

    @Override
    public void deleteRow() throws SQLException {
        throw unsupported();
    }

    @Override
    public void refreshRow() throws SQLException {
        throw unsupported();
    }

    @Override
    public void cancelRowUpdates() throws SQLException {
        throw unsupported();
    }

    @Override
    public void moveToInsertRow() throws SQLException {
        throw unsupported();
    }

    @Override
    public void moveToCurrentRow() throws SQLException {
        throw unsupported();
    }

    @Override
    public Statement getStatement() throws SQLException {
        // Throws; the statement text given to the constructors is not stored.
        throw unsupported();
    }

    @Override
    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        // Type-mapped and typed object reads throw like plain getObject.
        throw unsupported();
    }

    @Override
    public Ref getRef(int columnIndex) throws SQLException {
        // Refs, LOBs and arrays are neither read nor written.
        throw unsupported();
    }

    @Override
    public Blob getBlob(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public Clob getClob(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public Array getArray(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
        throw unsupported();
    }

    @Override
    public Ref getRef(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public Blob getBlob(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public Clob getClob(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public Array getArray(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        throw unsupported();
    }

    @Override
    public Time getTime(String columnLabel, Calendar cal) throws SQLException {
        throw unsupported();
    }

    @Override
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        throw unsupported();
    }

    @Override
    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        throw unsupported();
    }

    @Override
    public URL getURL(int columnIndex) throws SQLException {
        // URLs are not readable.
        throw unsupported();
    }

    @Override
    public URL getURL(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateRef(int columnIndex, Ref x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateRef(String columnLabel, Ref x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBlob(String columnLabel, Blob x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateClob(int columnIndex, Clob x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateClob(String columnLabel, Clob x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateArray(int columnIndex, Array x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateArray(String columnLabel, Array x) throws SQLException {
        throw unsupported();
    }

    @Override
    public RowId getRowId(int columnIndex) throws SQLException {
        // Row ids are neither read nor written.
        throw unsupported();
    }

    @Override
    public RowId getRowId(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        throw unsupported();
    }

    @Override
    public int getHoldability() throws SQLException {
        // Holdability is not reported.
        throw unsupported();
    }

    @Override
    public boolean isClosed() throws SQLException {
        // Throws rather than answering false, since close is not supported either.
        throw unsupported();
    }

    @Override
    public void updateNString(int columnIndex, String nString) throws SQLException {
        // National-character updates throw.
        throw unsupported();
    }

    @Override
    public void updateNString(String columnLabel, String nString) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
        throw unsupported();
    }

    /**
     * National-character LOBs and SQL XML values are neither read nor written.
     */
    @Override
    public NClob getNClob(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public NClob getNClob(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        throw unsupported();
    }

    @Override
    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
        throw unsupported();
    }

    @Override
    public String getNString(int columnIndex) throws SQLException {
        // Throws even for a column that getString reads, since only the plain string getter goes
        // through the lookup.
        throw unsupported();
    }

    @Override
    public String getNString(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        // National-character streams are not readable.
        throw unsupported();
    }

    @Override
    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        // Stream, LOB and national-character updates with or without a length all throw.
        throw unsupported();
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        throw unsupported();
    }

    @Override
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        throw unsupported();
    }

    @Override
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        // Class-typed reads throw, so callers must use the typed getters.
        throw unsupported();
    }

    @Override
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        throw unsupported();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Code that unwraps to a driver class gets SQLFeatureNotSupportedException.
        throw unsupported();
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // Throws instead of answering false, so code must not probe with isWrapperFor before
        // unwrapping.
        throw unsupported();
    }
}
