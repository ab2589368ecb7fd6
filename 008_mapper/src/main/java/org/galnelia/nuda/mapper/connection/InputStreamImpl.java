/*
 * A stream that is empty from the start: read returns -1 on its first call, which InputStream
 * treats as end of stream.
 */
package org.galnelia.nuda.mapper.connection;

import java.io.InputStream;

/**
 * SQLInterfacePreparedStatementTestで委譲先へそのまま渡すだけの空のストリームです。
 * InputStreamを引数に取る形のsetBlobを選ばせるために使います。
 */
public class InputStreamImpl extends InputStream {

    @Override
    public int read() {
        return -1;
    }
}
