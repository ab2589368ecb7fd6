/*
 * Annotated interface naming a query.xml resource and declaring one count method.
 */
package org.galnelia.nuda.mapper;

import org.galnelia.nuda.mapper.annotation.JDBCQuery;

@JDBCQuery(sqlxml = "org/galnelia/nuda/mapper/query.xml")
public interface TestQueryBean {

    public int count();

}
