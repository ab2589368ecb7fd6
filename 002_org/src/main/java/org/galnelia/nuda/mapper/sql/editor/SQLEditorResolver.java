/*
 * Pluggable SQL rewriter: accept tests whether editSql should rewrite these arguments and SQL.
 */
package org.galnelia.nuda.mapper.sql.editor;

import org.galnelia.nuda.plugin.Plugable;

public interface SQLEditorResolver extends Plugable
{
	public boolean accept(Object[] args, String sql);
	
	public String editSql(Object[] args, String sql);
}
