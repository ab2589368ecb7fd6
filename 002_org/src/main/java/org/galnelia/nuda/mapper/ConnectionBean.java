/*
 * Holds a JDBC URL and the Properties used to open a connection, as public mutable fields that
 * QueryXMLReader fills from connection and param elements.
 */
package org.galnelia.nuda.mapper;

import java.util.Properties;

public class ConnectionBean
{
	/** JDBC-URL. */
	public String url = "";
	/** Connectionオブジェクトの生成に使用するプロパティ. */
	public Properties prop = new Properties();

	/* (非 Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Produces ConnectionBean [url=..., prop=...], with prop shown in the Properties map's own
		// format.
		return new StringBuilder(ConnectionBean.class.getSimpleName()).append(" [")
																		.append("url=")
																		.append(url)
																		.append(", ")
																		.append("prop=")
																		.append(prop)
																		.append("]").toString();
	}
}
