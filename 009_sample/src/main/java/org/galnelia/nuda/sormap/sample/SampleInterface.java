/*
 * Declares the SQL operations a mapper implementation serves, linked to a query XML resource by
 * the annotation; the extended command interfaces add commit, rollback, auto-commit and
 * manual-transaction switches, which TestMainV031 calls on the same object.
 */
package org.galnelia.nuda.sormap.sample;

import java.util.List;

import org.galnelia.nuda.mapper.annotation.JDBCQuery;
import org.galnelia.nuda.mapper.helper.command.GetConnectionCommand;
import org.galnelia.nuda.mapper.helper.command.TransactionCommand;
import org.galnelia.nuda.mapper.helper.command.UseAutoCommitCommand;
import org.galnelia.nuda.mapper.helper.command.UseManualTransactionCommand;

/**
 * SQLのインターフェイスサンプル
 *
 */
@JDBCQuery(sqlxml = "org/galnelia/nuda/sormap/sample/query.xml")
public interface SampleInterface extends TransactionCommand, UseAutoCommitCommand, UseManualTransactionCommand, GetConnectionCommand {
	
	/** 単純なSELECTの物 */
	List<TestSchemeBean> select();
	
	/** フィルタありのSELECT文 */
	List<TestSchemeBean> selectBy();
	
	/** 複数インサートする場合 */
	void insert(List<TestSchemeBean> insertList);
	/**
	 * Each change operation has a list overload and this single-bean overload; TestMain uses both
	 * forms of update.
	 */
	void insert(TestSchemeBean bean);
	
	/** 複数アップデートの場合 */
	void update(List<TestSchemeBean> updateList);
	void update(TestSchemeBean bean);
	
	/** 複数削除の場合 */
	void delete(List<TestSchemeBean> deleteList);
	void delete(TestSchemeBean byBean);
	
	
}
