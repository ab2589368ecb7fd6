/*
 * Registers one instance with DriverManager when the class loads, then serves URLs starting with
 * jdbc:sormap: by opening a connection of a chosen sub-protocol and wrapping it in
 * SQLInterfaceConnection. connect first checks the prefix. It takes subProtocol from the URL
 * query, or else from the properties, and copies the properties without that key. It then rewrites
 * the URL with removeSubProtocol and hands it to DriverManager.
 */
package org.galnelia.nuda.mapper.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import org.galnelia.nuda.mapper.connection.SQLInterfaceConnection;

/**
 * SQLインタフェースコネクションを返すJDBCドライバです。<br />
 * 「jdbc:sormap://host:port/db?subProtocol=X」に対し、「jdbc:X://host:port/db」のコネクションを
 * SQLInterfaceConnectionに包んで返します。subProtocolはURLのクエリかプロパティで指定します(URLが優先)。
 * ユーザを指定しない接続は空のユーザ名で接続します。
 */
public class SorMapDriver implements Driver {
	private static final String URL_PREFIX = "jdbc:sormap:";
	private static final String SUB_PROTOCOL = "subProtocol";

	static {
		try {
			// Registering in the static block means loading the class is enough to make the driver
			// available, and a failure here aborts class initialization.
			DriverManager.registerDriver(new SorMapDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * このドライバのURLでなければnullを返します(DriverManagerは他のドライバを試します)。
	 */
	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String subProtocol = subProtocol(url, info);
		// A query of subProtocol= with no value yields an empty string and is refused just like a
		// missing one.
		if (subProtocol == null || subProtocol.isEmpty()) {
			throw new SQLException("subProtocol is not specified: " + url);
		}
		// Working on a copy leaves the caller's Properties untouched, and removing subProtocol
		// keeps that key from reaching the underlying driver.
		Properties prop = new Properties();
		if (info != null) {
			prop.putAll(info);
		}
		prop.remove(SUB_PROTOCOL);
		// プロパティにもURLにもユーザの指定がなければ空のユーザ名を渡します(渡さないとMySQLのドライバはOSのユーザ名で接続します)
		if (prop.getProperty("user") == null && !url.matches("[^?]*\\?(.*&)?user=.*")) {
			prop.setProperty("user", "");
		}
		String sourceUrl = "jdbc:" + subProtocol + ":" + removeSubProtocol(url.substring(URL_PREFIX.length()));
		return new SQLInterfaceConnection(DriverManager.getConnection(sourceUrl, prop));
	}

	@Override
	public boolean acceptsURL(String url) throws SQLException {
		return url != null && url.startsWith(URL_PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		DriverPropertyInfo user = new DriverPropertyInfo("user", info == null ? null : info.getProperty("user"));
		user.required = true;
		DriverPropertyInfo password = new DriverPropertyInfo("password", info == null ? null : info.getProperty("password"));
		password.required = true;
		DriverPropertyInfo subProtocol = new DriverPropertyInfo(SUB_PROTOCOL, subProtocol(url, info));
		subProtocol.required = false;
		return new DriverPropertyInfo[] { user, password, subProtocol };
	}

	@Override
	public int getMajorVersion() {
		return 0;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	/**
	 * URLのクエリのsubProtocol、なければプロパティのsubProtocolを返します。
	 */
	private static String subProtocol(String url, Properties info) {
		// Only the part after the first ? is scanned, split on &, and the first subProtocol= value
		// is returned as it stands, e.g. x from ?a=1&subProtocol=x.
		int q = url.indexOf('?');
		if (q >= 0) {
			for (String param : url.substring(q + 1).split("&")) {
				if (param.startsWith(SUB_PROTOCOL + "=")) {
					return param.substring(SUB_PROTOCOL.length() + 1);
				}
			}
		}
		return info == null ? null : info.getProperty(SUB_PROTOCOL);
	}

	/**
	 * URLのクエリからsubProtocolを除きます。他のパラメータは残します。
	 */
	private static String removeSubProtocol(String url) {
		int q = url.indexOf('?');
		if (q < 0) {
			return url;
		}
		StringBuilder b = new StringBuilder(url.substring(0, q));
		char sep = '?';
		// Empty parameters and every subProtocol= entry are dropped, and the separator becomes &
		// after the first kept one, so ?subProtocol=x on its own leaves no ? at all.
		for (String param : url.substring(q + 1).split("&")) {
			if (!param.isEmpty() && !param.startsWith(SUB_PROTOCOL + "=")) {
				b.append(sep).append(param);
				sep = '&';
			}
		}
		return b.toString();
	}
}
