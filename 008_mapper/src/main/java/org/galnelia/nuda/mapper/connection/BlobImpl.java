/*
 * A stateless JDBC Blob with no bytes behind it. length and both position searches return 0, and
 * the read methods return null instead of arrays or streams. Both setBytes overloads discard their
 * input and report 0 bytes written. truncate and free do nothing, so the object looks the same
 * after any sequence of calls.
 */
package org.galnelia.nuda.mapper.connection;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

/**
 * SQLInterfacePreparedStatementTestで委譲先へそのまま渡すだけのBlobです。
 * 何もせず、null、0またはfalseを返します。
 */
public class BlobImpl implements Blob {

    @Override
    public long length() throws SQLException {
        return 0;
    }

    @Override
    public byte[] getBytes(long pos, int length) throws SQLException {
        return null;
    }

    @Override
    public InputStream getBinaryStream() throws SQLException {
        return null;
    }

    @Override
    public long position(byte pattern[], long start) throws SQLException {
        return 0;
    }

    @Override
    public long position(Blob pattern, long start) throws SQLException {
        return 0;
    }

    /**
     * Returning 0 means a caller counting written bytes sees none, whatever the length of bytes.
     */
    @Override
    public int setBytes(long pos, byte[] bytes) throws SQLException {
        return 0;
    }

    @Override
    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
        return 0;
    }

    @Override
    public OutputStream setBinaryStream(long pos) throws SQLException {
        return null;
    }

    @Override
    public void truncate(long len) throws SQLException {
    }

    @Override
    public void free() throws SQLException {
    }

    /**
     * The ranged stream read returns null like the unranged one, regardless of pos and length.
     */
    @Override
    public InputStream getBinaryStream(long pos, long length) throws SQLException {
        return null;
    }
}
