/*
 * Static shortcut that builds a proxy for intf over the given connection, using the factory's
 * default commit settings.
 */
package org.galnelia.nuda.mapper;

import java.sql.Connection;

/**
 * 指定したコネクションで動作するSQLインタフェースの実装を返します(自動コミット使用、明示的なトランザクション操作なし)。
 */
public class JDBCQueryHandler {

	private JDBCQueryHandler() {
	}

	/**
	 * @return インタフェースのプロキシ(呼出し元でキャストします)
	 */
	public static Object getHandler(Connection con, Class<?> intf) {
		return SQLInterfaceFactory.newInstance().connection(con).create(intf);
	}
}
