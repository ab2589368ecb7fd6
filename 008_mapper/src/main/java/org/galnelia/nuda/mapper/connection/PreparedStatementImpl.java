/*
 * Implements the JDBC PreparedStatement interface with no database behind it, so code written
 * against that interface can run while each call it makes becomes a string key handed to the
 * MethodCall. What happens on fire is up to the MethodCall passed in. The optional Connection is
 * only handed back and is never used here. Overloads are told apart only by the parameter list
 * inside the brackets, so a listener matching keys must use the exact spelling written in each
 * method.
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

import org.galnelia.nuda.tools.MethodCall;

/**
 * Every method fires a key built from its name and parameter types, such as
 * "setString[int,String]", through the MethodCall, then returns null, 0 or false (getConnection
 * returns the connection given to the constructor, if any). Argument values
 * never reach the key, so setInt(1, 5) and setInt(2, 9) fire the same key. No state is kept
 * between calls.
 */
public class PreparedStatementImpl implements PreparedStatement {

    /**
     * Both constructors overwrite the newInstance result, since each path runs the one-argument
     * constructor's assignment. Passing null leaves this field null, and every method then throws
     * NullPointerException at fire.
     */
    private MethodCall methodCall = MethodCall.newInstance();
    /**
     * Stays null unless the two-argument constructor supplied a connection; only getConnection
     * reads it.
     */
    private Connection con = null;

    public PreparedStatementImpl(MethodCall methodCall){
        this.methodCall = methodCall;
    }
    
    public PreparedStatementImpl(MethodCall methodCall, Connection con){
        // Delegates so the MethodCall is assigned in one place. The connection is stored
        // afterwards and may itself be null.
        this(methodCall);
        this.con = con;
    }
    
    @Override
    public ResultSet executeQuery(String sql) throws SQLException {
        // The key names the String overload. The parameterless executeQuery below fires
        // executeQuery[] instead, so a listener can tell the two forms apart.
        methodCall.fire("executeQuery[String]");
        // Returns null, so a caller that reads rows from the result gets a NullPointerException.
        // Only callers that ignore the ResultSet run through.
        return null;
    }

    @Override
    public int executeUpdate(String sql) throws SQLException {
        methodCall.fire("executeUpdate[String]");
        return 0;
    }

    @Override
    public void close() throws SQLException {
        // Closing changes nothing here: isClosed still returns false afterwards, and later calls
        // keep firing their keys.
        methodCall.fire("close[]");
    }

    @Override
    public int getMaxFieldSize() throws SQLException {
        methodCall.fire("getMaxFieldSize[]");
        return 0;
    }


    @Override
    public void setMaxFieldSize(int max) throws SQLException {
        methodCall.fire("setMaxFieldSize[int]");
    }

    @Override
    public int getMaxRows() throws SQLException {
        methodCall.fire("getMaxRows[]");
        // setMaxRows(50) followed by getMaxRows() fires setMaxRows[int] then getMaxRows[] and
        // still returns 0, which under JDBC means no row limit.
        return 0;
    }


    @Override
    public void setMaxRows(int max) throws SQLException {
        methodCall.fire("setMaxRows[int]");
    }

    @Override
    public void setEscapeProcessing(boolean enable) throws SQLException {
        methodCall.fire("setEscapeProcessing[boolean]");
    }

    @Override
    public int getQueryTimeout() throws SQLException {
        methodCall.fire("getQueryTimeout[]");
        // 0 is the JDBC value for no timeout, whatever setQueryTimeout was given earlier.
        return 0;
    }


    @Override
    public void setQueryTimeout(int seconds) throws SQLException {
        methodCall.fire("setQueryTimeout[int]");
    }

    @Override
    public void cancel() throws SQLException {
        methodCall.fire("cancel[]");
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        methodCall.fire("getWarnings[]");
        // Null means no warnings under JDBC, so a caller walking the warning chain stops at once.
        return null;
    }


    @Override
    public void clearWarnings() throws SQLException {
        methodCall.fire("clearWarnings[]");
    }

    @Override
    public void setCursorName(String name) throws SQLException {
        methodCall.fire("setCursorName[String]");
    }

    @Override
    public boolean execute(String sql) throws SQLException {
        methodCall.fire("execute[String]");
        // Under JDBC, false tells the caller that the first result is not a ResultSet, for every
        // SQL string passed in.
        return false;
    }

    @Override
    public ResultSet getResultSet() throws SQLException {
        methodCall.fire("getResultSet[]");
        return null;
    }

    @Override
    public int getUpdateCount() throws SQLException {
        methodCall.fire("getUpdateCount[]");
        return 0;
    }

    @Override
    public boolean getMoreResults() throws SQLException {
        methodCall.fire("getMoreResults[]");
        return false;
    }

    @Override
    public void setFetchDirection(int direction) throws SQLException {
        methodCall.fire("setFetchDirection[int]");
    }

    @Override
    public int getFetchDirection() throws SQLException {
        methodCall.fire("getFetchDirection[]");
        return 0;
    }

    @Override
    public void setFetchSize(int rows) throws SQLException {
        methodCall.fire("setFetchSize[int]");
    }

    @Override
    public int getFetchSize() throws SQLException {
        methodCall.fire("getFetchSize[]");
        // Under JDBC, 0 is a hint to use the driver's default fetch size. Values passed to
        // setFetchSize are not kept.
        return 0;
    }

    @Override
    public int getResultSetConcurrency() throws SQLException {
        methodCall.fire("getResultSetConcurrency[]");
        return 0;
    }


    @Override
    public int getResultSetType() throws SQLException {
        methodCall.fire("getResultSetType[]");
        return 0;
    }


    @Override
    public void addBatch(String sql) throws SQLException {
        methodCall.fire("addBatch[String]");
    }

    @Override
    public void clearBatch() throws SQLException {
        methodCall.fire("clearBatch[]");
    }

    @Override
    public int[] executeBatch() throws SQLException {
        methodCall.fire("executeBatch[]");
        // Returns null rather than an empty array, so a caller reading per-statement update counts
        // must check for null before indexing.
        return null;
    }

    @Override
    public Connection getConnection() throws SQLException {
        methodCall.fire("getConnection[]");
        // Returns whatever the two-argument constructor stored, so this is null after the
        // one-argument constructor. The key fires either way.
        return con;
    }

    @Override
    public boolean getMoreResults(int current) throws SQLException {
        methodCall.fire("getMoreResults[int]");
        return false;
    }

    @Override
    public ResultSet getGeneratedKeys() throws SQLException {
        methodCall.fire("getGeneratedKeys[]");
        return null;
    }

    @Override
    public int executeUpdate(String sql, int autoGeneratedKeys)
            throws SQLException {
        // Each overload gets its own key from its parameter list. The int-flag form fires
        // executeUpdate[String,int], while the array forms fire executeUpdate[String,int[]] and
        // executeUpdate[String,String[]].
        methodCall.fire("executeUpdate[String,int]");
        return 0;
    }

    @Override
    public int executeUpdate(String sql, int[] columnIndexes)
            throws SQLException {
        methodCall.fire("executeUpdate[String,int[]]");
        return 0;
    }

    @Override
    public int executeUpdate(String sql, String[] columnNames)
            throws SQLException {
        methodCall.fire("executeUpdate[String,String[]]");
        return 0;
    }

    @Override
    public boolean execute(String sql, int autoGeneratedKeys)
            throws SQLException {
        methodCall.fire("execute[String,int]");
        return false;
    }

    @Override
    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        methodCall.fire("execute[String,int[]]");
        return false;
    }

    @Override
    public boolean execute(String sql, String[] columnNames)
            throws SQLException {
        methodCall.fire("execute[String,String[]]");
        return false;
    }

    @Override
    public int getResultSetHoldability() throws SQLException {
        methodCall.fire("getResultSetHoldability[]");
        return 0;
    }

    @Override
    public boolean isClosed() throws SQLException {
        methodCall.fire("isClosed[]");
        // Always false, even after close() or closeOnCompletion(), because neither call changes
        // anything here.
        return false;
    }

    @Override
    public void setPoolable(boolean poolable) throws SQLException {
        methodCall.fire("setPoolable[boolean]");
    }

    @Override
    public boolean isPoolable() throws SQLException {
        methodCall.fire("isPoolable[]");
        return false;
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // The key spells the parameter as Class<T>. Returns null for every requested interface, so
        // an unwrapping caller gets no object back.
        methodCall.fire("unwrap[Class<T>]");
        return null;
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // The key uses the bracket text Class<T>, as unwrap's does, while the parameter is
        // declared Class<?>. A listener must match the string exactly as written.
        methodCall.fire("isWrapperFor[Class<T>]");
        return false;
    }

    @Override
    public ResultSet executeQuery() throws SQLException {
        // This parameterless form fires executeQuery[] and, like the String form, returns null.
        methodCall.fire("executeQuery[]");
        return null;
    }

    @Override
    public int executeUpdate() throws SQLException {
        methodCall.fire("executeUpdate[]");
        return 0;
    }

    @Override
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        // The three-argument setNull below fires setNull[int,int,String], so the two setNull
        // overloads stay distinguishable by key.
        methodCall.fire("setNull[int,int]");
    }

    @Override
    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        methodCall.fire("setBoolean[int,boolean]");
    }

    @Override
    public void setByte(int parameterIndex, byte x) throws SQLException {
        methodCall.fire("setByte[int,byte]");
    }

    @Override
    public void setShort(int parameterIndex, short x) throws SQLException {
        methodCall.fire("setShort[int,short]");
    }

    @Override
    public void setInt(int parameterIndex, int x) throws SQLException {
        // setInt(3, 7) then setLong(4, 8L) fire setInt[int,int] then setLong[int,long]. Nothing
        // later reads the bound values back.
        methodCall.fire("setInt[int,int]");
    }

    @Override
    public void setLong(int parameterIndex, long x) throws SQLException {
        methodCall.fire("setLong[int,long]");
    }

    @Override
    public void setFloat(int parameterIndex, float x) throws SQLException {
        methodCall.fire("setFloat[int,float]");
    }

    @Override
    public void setDouble(int parameterIndex, double x) throws SQLException {
        methodCall.fire("setDouble[int,double]");
    }

    @Override
    public void setBigDecimal(int parameterIndex, BigDecimal x)
            throws SQLException {
        methodCall.fire("setBigDecimal[int,BigDecimal]");
    }

    @Override
    public void setString(int parameterIndex, String x) throws SQLException {
        methodCall.fire("setString[int,String]");
    }

    @Override
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        // Array parameter types keep their [] suffix inside the brackets, so this fires
        // setBytes[int,byte[]], ending in two closing brackets.
        methodCall.fire("setBytes[int,byte[]]");
    }

    @Override
    public void setDate(int parameterIndex, Date x) throws SQLException {
        methodCall.fire("setDate[int,Date]");
    }

    @Override
    public void setTime(int parameterIndex, Time x) throws SQLException {
        methodCall.fire("setTime[int,Time]");
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x)
            throws SQLException {
        // The Calendar overload further down adds ,Calendar to the key, so calls that pass a
        // calendar fire a separate key.
        methodCall.fire("setTimestamp[int,Timestamp]");
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        // The length type is part of the key. The int form fires
        // setAsciiStream[int,InputStream,int], the long form setAsciiStream[int,InputStream,long],
        // and the form without a length setAsciiStream[int,InputStream]. The stream is never read
        // or closed here.
        methodCall.fire("setAsciiStream[int,InputStream,int]");
    }

    @Override
    public void setUnicodeStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        methodCall.fire("setUnicodeStream[int,InputStream,int]");
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, int length)
            throws SQLException {
        methodCall.fire("setBinaryStream[int,InputStream,int]");
    }

    @Override
    public void clearParameters() throws SQLException {
        // Fires clearParameters[] only; no bound values are kept, so there is nothing to clear.
        methodCall.fire("clearParameters[]");
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType)
            throws SQLException {
        // Three setObject overloads are told apart by key: [int,Object], [int,Object,int] and
        // [int,Object,int,int]. The Object's runtime class never appears in the key.
        methodCall.fire("setObject[int,Object,int]");
    }

    @Override
    public void setObject(int parameterIndex, Object x) throws SQLException {
        methodCall.fire("setObject[int,Object]");
    }

    @Override
    public boolean execute() throws SQLException {
        methodCall.fire("execute[]");
        return false;
    }

    @Override
    public void addBatch() throws SQLException {
        // addBatch() only fires its key. Parameter sets are not collected, so executeBatch has no
        // counts to report.
        methodCall.fire("addBatch[]");
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, int length)
            throws SQLException {
        methodCall.fire("setCharacterStream[int,Reader,int]");
    }

    @Override
    public void setRef(int parameterIndex, Ref x) throws SQLException {
        methodCall.fire("setRef[int,Ref]");
    }

    @Override
    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        methodCall.fire("setBlob[int,Blob]");
    }

    @Override
    public void setClob(int parameterIndex, Clob x) throws SQLException {
        methodCall.fire("setClob[int,Clob]");
    }

    @Override
    public void setArray(int parameterIndex, Array x) throws SQLException {
        methodCall.fire("setArray[int,Array]");
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        methodCall.fire("getMetaData[]");
        // Returns null, so a caller inspecting column metadata gets no object.
        // getParameterMetaData below returns null as well.
        return null;
    }

    @Override
    public void setDate(int parameterIndex, Date x, Calendar cal)
            throws SQLException {
        methodCall.fire("setDate[int,Date,Calendar]");
    }

    @Override
    public void setTime(int parameterIndex, Time x, Calendar cal)
            throws SQLException {
        methodCall.fire("setTime[int,Time,Calendar]");
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
            throws SQLException {
        methodCall.fire("setTimestamp[int,Timestamp,Calendar]");
    }

    @Override
    public void setNull(int parameterIndex, int sqlType, String typeName)
            throws SQLException {
        methodCall.fire("setNull[int,int,String]");
    }

    @Override
    public void setURL(int parameterIndex, URL x) throws SQLException {
        methodCall.fire("setURL[int,URL]");
    }

    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        methodCall.fire("getParameterMetaData[]");
        return null;
    }

    @Override
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        methodCall.fire("setRowId[int,RowId]");
    }

    @Override
    public void setNString(int parameterIndex, String value)
            throws SQLException {
        methodCall.fire("setNString[int,String]");
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value,
            long length) throws SQLException {
        // The N-prefixed setters fire their own keys, such as
        // setNCharacterStream[int,Reader,long], distinct from the setCharacterStream keys, so
        // national-character calls can be checked separately.
        methodCall.fire("setNCharacterStream[int,Reader,long]");
    }

    @Override
    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        methodCall.fire("setNClob[int,NClob]");
    }

    @Override
    public void setClob(int parameterIndex, Reader reader, long length)
            throws SQLException {
        // Fires setClob[int,Reader,long], apart from setClob[int,Clob] above and
        // setClob[int,Reader] below. The Reader is not consumed.
        methodCall.fire("setClob[int,Reader,long]");
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream, long length)
            throws SQLException {
        methodCall.fire("setBlob[int,InputStream,long]");
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader, long length)
            throws SQLException {
        methodCall.fire("setNClob[int,Reader,long]");
    }

    @Override
    public void setSQLXML(int parameterIndex, SQLXML xmlObject)
            throws SQLException {
        methodCall.fire("setSQLXML[int,SQLXML]");
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType,
            int scaleOrLength) throws SQLException {
        // The four-argument form adds the scale or length as a second trailing int in its key.
        methodCall.fire("setObject[int,Object,int,int]");
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, long length)
            throws SQLException {
        methodCall.fire("setAsciiStream[int,InputStream,long]");
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, long length)
            throws SQLException {
        methodCall.fire("setBinaryStream[int,InputStream,long]");
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader,
            long length) throws SQLException {
        methodCall.fire("setCharacterStream[int,Reader,long]");
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x)
            throws SQLException {
        methodCall.fire("setAsciiStream[int,InputStream]");
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x)
            throws SQLException {
        methodCall.fire("setBinaryStream[int,InputStream]");
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader)
            throws SQLException {
        methodCall.fire("setCharacterStream[int,Reader]");
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value)
            throws SQLException {
        methodCall.fire("setNCharacterStream[int,Reader]");
    }

    @Override
    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        methodCall.fire("setClob[int,Reader]");
    }

    @Override
    public void setBlob(int parameterIndex, InputStream inputStream)
            throws SQLException {
        methodCall.fire("setBlob[int,InputStream]");
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        methodCall.fire("setNClob[int,Reader]");
    }

    @Override
    public void closeOnCompletion() throws SQLException {
        // Only fires its key. isCloseOnCompletion below still returns false afterwards.
        methodCall.fire("closeOnCompletion[]");
    }

    @Override
    public boolean isCloseOnCompletion() throws SQLException {
        methodCall.fire("isCloseOnCompletion[]");
        return false;
    }

}
