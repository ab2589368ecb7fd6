/*
 * Query interface whose JDBCQuery annotation points at selmeria/v2/query.xml; select returns the
 * mapped rows.
 */
package selmeria.v2;

import java.util.List;

import org.galnelia.nuda.mapper.annotation.JDBCQuery;

@JDBCQuery(sqlxml="selmeria/v2/query.xml")
public interface TestIF
{
	public List<Common_k_kanri_file> select();
}
