/*
 * A Reader that is always at end of input: read reports -1 for any buffer and range without
 * touching cbuf, and close releases nothing.
 */
package org.galnelia.nuda.mapper.connection;

import java.io.Reader;

/**
 * SQLInterfacePreparedStatementTestで委譲先へそのまま渡すだけの空のReaderです。
 * Readerを引数に取る形のsetClob、setNClobを選ばせるために使います。
 */
public class ReaderImpl extends Reader {

    @Override
    public int read(char[] cbuf, int off, int len) {
        return -1;
    }

    @Override
    public void close() {
    }
}
