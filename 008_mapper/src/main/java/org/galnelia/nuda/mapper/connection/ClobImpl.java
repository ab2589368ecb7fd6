/*
 * A stateless JDBC Clob with no characters behind it. length and both position searches return 0,
 * and the read methods and stream setters return null instead of strings, readers, writers or
 * streams. Both setString overloads discard the text and report 0 characters written, and truncate
 * and free do nothing. NClobImpl extends this class without overriding anything, so any change
 * here changes it too.
 */
package org.galnelia.nuda.mapper.connection;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * SQLInterfacePreparedStatementTestで委譲先へそのまま渡すだけのClobです。
 * 何もせず、null、0またはfalseを返します。
 */
public class ClobImpl implements Clob {

    @Override
    public long length() throws SQLException {
        return 0;
    }

    @Override
    public String getSubString(long pos, int length) throws SQLException {
        return null;
    }

    @Override
    public Reader getCharacterStream() throws SQLException {
        return null;
    }

    @Override
    public InputStream getAsciiStream() throws SQLException {
        return null;
    }

    /**
     * Gives 0 for any search string, including null or empty, since nothing is searched.
     */
    @Override
    public long position(String searchstr, long start) throws SQLException {
        return 0;
    }

    @Override
    public long position(Clob searchstr, long start) throws SQLException {
        return 0;
    }

    /**
     * The string is dropped, so a following getSubString still returns null.
     */
    @Override
    public int setString(long pos, String str) throws SQLException {
        return 0;
    }

    @Override
    public int setString(long pos, String str, int offset, int len) throws SQLException {
        return 0;
    }

    @Override
    public OutputStream setAsciiStream(long pos) throws SQLException {
        return null;
    }

    /**
     * No writer is returned, so a caller trying to write characters must handle null.
     */
    @Override
    public Writer setCharacterStream(long pos) throws SQLException {
        return null;
    }

    @Override
    public void truncate(long len) throws SQLException {
    }

    @Override
    public void free() throws SQLException {
    }

    @Override
    public Reader getCharacterStream(long pos, long length) throws SQLException {
        return null;
    }
}
