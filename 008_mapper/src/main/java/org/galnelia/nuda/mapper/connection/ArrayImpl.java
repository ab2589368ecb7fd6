/*
 * A stateless JDBC Array with no elements behind it. Every getArray and getResultSet overload
 * ignores its index, count and type map, getBaseType reports 0 without any lookup, and free has no
 * effect. Because nothing is stored, instances hold no data and cannot be told apart by their
 * contents.
 */
package org.galnelia.nuda.mapper.connection;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * SQLInterfacePreparedStatementTestで委譲先へそのまま渡すだけのArrayです。
 * 何もせず、null、0またはfalseを返します。
 */
public class ArrayImpl implements Array {

    @Override
    public String getBaseTypeName() throws SQLException {
        return null;
    }

    @Override
    public int getBaseType() throws SQLException {
        // 0 is a fixed answer, so callers get no real base type information from it.
        return 0;
    }

    @Override
    public Object getArray() throws SQLException {
        return null;
    }

    @Override
    public Object getArray(Map<String, Class<?>> map) throws SQLException {
        return null;
    }

    @Override
    public Object getArray(long index, int count) throws SQLException {
        return null;
    }

    @Override
    public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException {
        return null;
    }

    /**
     * Every getResultSet form gives null rather than an empty result set, so a caller must check
     * for null before iterating.
     */
    @Override
    public ResultSet getResultSet() throws SQLException {
        return null;
    }

    @Override
    public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException {
        return null;
    }

    @Override
    public ResultSet getResultSet(long index, int count) throws SQLException {
        return null;
    }

    @Override
    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException {
        return null;
    }

    /**
     * No resources are held, so free has no effect however often it is called.
     */
    @Override
    public void free() throws SQLException {
    }
}
