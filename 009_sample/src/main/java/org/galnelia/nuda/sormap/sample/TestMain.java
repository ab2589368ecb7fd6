/*
 * Opens a JDBC connection and builds a SampleInterface handler over it. It then runs a select,
 * single and list updates, an insert and a delete through that handler before closing the
 * connection. It also shows an interface built through the factory's fluent options.
 */
package org.galnelia.nuda.sormap.sample;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import org.galnelia.nuda.mapper.JDBCQueryHandler;
import org.galnelia.nuda.mapper.SQLInterfaceFactory;

/**
 * 何の変哲もないサンプルです
 */
public class TestMain {
	
	@SuppressWarnings("unused")
	public static void main(String[] args) throws Exception {
		Connection con = DriverManager.getConnection("[Insert Connect String]");
		
		SampleInterface intf = (SampleInterface)JDBCQueryHandler.getHandler(con, SampleInterface.class);
		
		/*
		 * SELECT文の実行
		 */
		List<TestSchemeBean> resultList = intf.select();

		/*
		 * 単一更新
		 */
		resultList.get(0).setName("change");
		// Assumes select returned at least one row; an empty list makes get(0) throw.
		intf.update(resultList.get(0));
		
		/*
		 * リスト更新
		 */
		intf.update(resultList);
		
		TestSchemeBean newBean = new TestSchemeBean();
		
		/*
		 * インサート
		 */
		intf.insert(newBean);
		
		/*
		 * 削除
		 */
		intf.delete(newBean);
		

		
		/*
		 * 高機能版
		 */
		SampleInterface v30Interface = SQLInterfaceFactory.newInstance()
				.connection(null)
				.useAutoCommit(false)
				.useManualTransaction(false)
				.create(SampleInterface.class);
		
		con.close();
	}
}
