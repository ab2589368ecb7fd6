/*
 * Same select method as TestIF, but with no JDBCQuery annotation.
 */
package selmeria.v2;

import java.util.List;

public interface TestIF2
{
	public List<Common_k_kanri_file> select();
}
