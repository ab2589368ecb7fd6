/*
 * Serializable row bean with seven String properties. Each starts as an empty string and has a
 * getter and setter whose names keep the field's underscores. DaoHelper's bean path drops set and
 * lowers the first letter, so setColumn_id is filled from a column labelled column_id in any
 * letter case.
 */
package selmeria.v2;

import java.io.Serializable;

public class Common_k_kanri_file implements Serializable
{
	/**
	 * Explicit serialVersionUID, so the serialized form does not depend on a computed hash of the
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Empty-string defaults mean a property the mapper never sets stays empty, while a SQL NULL
	 * passed through its setter becomes null.
	 */
	private String kanri_file_kino_no = "";
	private String column_id = "";
	private String column_nm = "";
	private String column_value = "";
	private String column_biko = "";
	/**
	 * The timestamps are Strings, so the mapper fills them with getString rather than a date
	 * conversion.
	 */
	private String ins_datetime = "";
	private String upd_datetime = "";

	/**
	 * @return kanri_file_kino_no
	 */
	public String getKanri_file_kino_no()
	{
		return kanri_file_kino_no;
	}

	/**
	 * @param kanri_file_kino_no セットする kanri_file_kino_no
	 */
	public void setKanri_file_kino_no(String kanri_file_kino_no)
	{
		// Stores the value as given, null included.
		this.kanri_file_kino_no = kanri_file_kino_no;
	}

	/**
	 * @return column_id
	 */
	public String getColumn_id()
	{
		return column_id;
	}

	/**
	 * @param column_id セットする column_id
	 */
	public void setColumn_id(String column_id)
	{
		this.column_id = column_id;
	}

	/**
	 * @return column_nm
	 */
	public String getColumn_nm()
	{
		return column_nm;
	}

	/**
	 * @param column_nm セットする column_nm
	 */
	public void setColumn_nm(String column_nm)
	{
		this.column_nm = column_nm;
	}

	/**
	 * @return column_value
	 */
	public String getColumn_value()
	{
		return column_value;
	}

	/**
	 * @param column_value セットする column_value
	 */
	public void setColumn_value(String column_value)
	{
		this.column_value = column_value;
	}

	/**
	 * @return column_biko
	 */
	public String getColumn_biko()
	{
		return column_biko;
	}

	/**
	 * @param column_biko セットする column_biko
	 */
	public void setColumn_biko(String column_biko)
	{
		this.column_biko = column_biko;
	}

	/**
	 * @return ins_datetime
	 */
	public String getIns_datetime()
	{
		return ins_datetime;
	}

	/**
	 * @param ins_datetime セットする ins_datetime
	 */
	public void setIns_datetime(String ins_datetime)
	{
		this.ins_datetime = ins_datetime;
	}

	/**
	 * @return upd_datetime
	 */
	public String getUpd_datetime()
	{
		return upd_datetime;
	}

	/**
	 * @param upd_datetime セットする upd_datetime
	 */
	public void setUpd_datetime(String upd_datetime)
	{
		this.upd_datetime = upd_datetime;
	}

	/* (非 Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Lists all seven fields in declaration order; a null field prints as null through
		// StringBuilder.append.
		return new StringBuilder(Common_k_kanri_file.class.getSimpleName()).append(" [")
																			.append("kanri_file_kino_no=")
																			.append(kanri_file_kino_no)
																			.append(", ")
																			.append("column_id=")
																			.append(column_id)
																			.append(", ")
																			.append("column_nm=")
																			.append(column_nm)
																			.append(", ")
																			.append("column_value=")
																			.append(column_value)
																			.append(", ")
																			.append("column_biko=")
																			.append(column_biko)
																			.append(", ")
																			.append("ins_datetime=")
																			.append(ins_datetime)
																			.append(", ")
																			.append("upd_datetime=")
																			.append(upd_datetime)
																			.append("]").toString();
	}
}
