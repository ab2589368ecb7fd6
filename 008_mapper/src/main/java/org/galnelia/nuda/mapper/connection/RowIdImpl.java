/*
 * A RowId that carries no bytes: getBytes returns null rather than an empty array.
 */
package org.galnelia.nuda.mapper.connection;

import java.sql.RowId;

/**
 * SQLInterfacePreparedStatementTestで委譲先へそのまま渡すだけのRowIdです。
 * 何もせず、null、0またはfalseを返します。
 */
public class RowIdImpl implements RowId {

    @Override
    public byte[] getBytes() {
        return null;
    }
}
