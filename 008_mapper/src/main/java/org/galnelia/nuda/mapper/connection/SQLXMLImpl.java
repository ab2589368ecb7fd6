/*
 * A stateless JDBC SQLXML. Every getter and stream setter, including the generic getSource and
 * setResult, returns null, while setString and free discard their input, so nothing written can be
 * read back. The generic methods return null for any requested Source or Result class rather than
 * rejecting ones they do not support.
 */
package org.galnelia.nuda.mapper.connection;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;
import java.sql.SQLXML;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

/**
 * SQLInterfacePreparedStatementTestで委譲先へそのまま渡すだけのSQLXMLです。
 * 何もせず、null、0またはfalseを返します。
 */
public class SQLXMLImpl implements SQLXML {

    @Override
    public void free() throws SQLException {
    }

    @Override
    public InputStream getBinaryStream() throws SQLException {
        return null;
    }

    @Override
    public OutputStream setBinaryStream() throws SQLException {
        return null;
    }

    @Override
    public Reader getCharacterStream() throws SQLException {
        return null;
    }

    @Override
    public Writer setCharacterStream() throws SQLException {
        return null;
    }

    @Override
    public String getString() throws SQLException {
        return null;
    }

    /**
     * The value is dropped, so a following getString still returns null.
     */
    @Override
    public void setString(String value) throws SQLException {
    }

    @Override
    public <T extends Source> T getSource(Class<T> sourceClass) throws SQLException {
        return null;
    }

    @Override
    public <T extends Result> T setResult(Class<T> resultClass) throws SQLException {
        return null;
    }
}
