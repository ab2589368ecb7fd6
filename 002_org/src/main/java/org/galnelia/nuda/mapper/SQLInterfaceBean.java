/*
 * Public-field record of one parsed statement; toString prints every field, including map=null
 * when no mapping was built.
 */
package org.galnelia.nuda.mapper;

import java.util.Map;

/**
 * 解析済みのステートメントです。
 * mapはプレースホルダの位置(1から)とプロパティ名の対応で、SELECT、INSERT、UPDATE、DELETE以外ではnullです。
 */
public class SQLInterfaceBean {
	/**
	 * Each string starts empty, so toString prints no null for it unless null is assigned.
	 */
	public String id = "";
	public String type = "";
	public String sqlStr = "";
	public Map<Integer, String> map = null;

	@Override
	public String toString() {
		return new StringBuilder("SQLInterfaceBean [id=").append(id).append(", type=").append(
				type).append(", sqlStr=").append(sqlStr).append(", map=").append(
				map).append("]").toString();
	}
}
