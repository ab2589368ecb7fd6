/*
 * Builds a typed proxy for an interface and hands each call to a JDBCXMLInvocationHandler. The
 * fluent setters only store state that create reads later: the connection, or null so create opens
 * one from the query XML named by the interface's JDBCQuery, and the two commit flags passed to
 * the handler.
 */
package org.galnelia.nuda.mapper;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;

import org.galnelia.nuda.mapper.annotation.JDBCQuery;
import org.galnelia.nuda.tools.util.StringUtil;

/**
 * SQLインタフェースの実装(JDBCXMLInvocationHandlerのプロキシ)を作成します。<br />
 * コネクションを指定しない場合、インタフェースのクエリXMLの接続情報(connection要素)で接続します。
 * 自動コミットは指定しなければ使用し、明示的なトランザクション操作は使用しません。
 */
public class SQLInterfaceFactory {
	private Connection con = null;
	private boolean useAutoCommit = true;
	private boolean useManualTransaction = false;

	public static SQLInterfaceFactory newInstance() {
		return new SQLInterfaceFactory();
	}

	/**
	 * @param con 使用するコネクション(nullはクエリXMLの接続情報を使用)
	 */
	public SQLInterfaceFactory connection(Connection con) {
		this.con = con;
		return this;
	}

	public SQLInterfaceFactory useAutoCommit(boolean useAutoCommit) {
		this.useAutoCommit = useAutoCommit;
		return this;
	}

	public SQLInterfaceFactory useManualTransaction(boolean useManualTransaction) {
		this.useManualTransaction = useManualTransaction;
		return this;
	}

	/**
	 * 失敗した場合はSQLMapperExceptionになります。JDBCQueryのないインタフェースは、接続前にハンドラと同じメッセージで拒否します。
	 */
	public <T> T create(Class<T> intf) {
		// The context class loader finds the query XML, while the proxy uses intf's own loader.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			Connection connection = this.con;
			// A null intf skips the XML lookup, and whatever then fails is wrapped into
			// SQLMapperException below.
			if (connection == null && intf != null) {
				JDBCQuery query = intf.getAnnotation(JDBCQuery.class);
				if (query == null) {
					throw new SQLMapperException(StringUtil.format(JDBCXMLInvocationHandler.NOT_ANNOTATED, intf));
				}
				connection = openConnection(query.sqlxml(), loader);
			}
			JDBCXMLInvocationHandler handler = new JDBCXMLInvocationHandler(connection, intf, this.useAutoCommit, this.useManualTransaction);
			return intf.cast(Proxy.newProxyInstance(intf.getClassLoader(), new Class<?>[] { intf }, handler));
		} catch (SQLMapperException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLMapperException(e);
		}
	}

	private static Connection openConnection(String xmlPath, ClassLoader loader) throws Exception {
		QueryXMLReader reader = new QueryXMLReader();
		InputStream is = loader.getResourceAsStream(xmlPath);
		try {
			reader.read(is);
		} finally {
			if (is != null) {
				is.close();
			}
		}
		ConnectionBean conBean = reader.getConnectionInfo();
		return DriverManager.getConnection(conBean.url, conBean.prop);
	}
}
