/*
 * Lists the statement kinds the parsers distinguish and maps free text onto them. The parsers
 * compare queryType with DELETE, INSERT or UPDATE through toString, which here gives the constant
 * name.
 */
package org.galnelia.nuda.mapper.parser;

import java.util.Locale;

import org.galnelia.nuda.mapper.SQLMapperException;
import org.galnelia.nuda.tools.util.StringUtil;

/*
 * SQLステートメントの種類(SELECT,INSERT,UPDATE,DELETE等)等のとして取りうるすべての文字列を保持しています。
 * QUERY_TYPE#is(String)メソッドを使用すると、与えられた文字列がSQLのステートメントとして普遍的な文字列であるかを判定できます。
 *
 * もし識別できるステートメントが存在しない場合、OTHERが返ります。
 *
 */
public enum QUERY_TYPE {
	SELECT,
	UPDATE,
	DELETE,
	INSERT,
	CREATE,
	OTHER;

	public static QUERY_TYPE is(String queryType) {

		QUERY_TYPE[] values = QUERY_TYPE.values();

		if(queryType == null) {
			// Null and empty input raise SQLMapperException instead of mapping to OTHER.
			final String message = StringUtil.format("method=[{}#{}] cause={}", QUERY_TYPE.class.getSimpleName(), "is", "parameter[queryType] is NULL");
			throw new SQLMapperException(message);
		}

		if(queryType.isEmpty()) {
			final String message = StringUtil.format("method=[{}#{}] cause={}", QUERY_TYPE.class.getSimpleName(), "is", "parameter[queryType] is EMPTY");
			throw new SQLMapperException(message);
		}

		// Upper-cased in English whatever the default locale.
		String strType = queryType.toUpperCase(Locale.ENGLISH);
		// For example, "delete" gives DELETE, while "merge" and "other" both give OTHER.
		for(QUERY_TYPE type : values) {
			String typeName  = type.name();
			if(typeName.equals(strType)) {
				return type;
			}
		}

		return QUERY_TYPE.OTHER;
	}
}
