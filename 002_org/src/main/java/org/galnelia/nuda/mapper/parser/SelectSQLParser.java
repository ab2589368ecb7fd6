/*
 * Rewrites a SELECT statement whose compared values carry block comments into placeholder form.
 * accept needs a non-empty type and text matching selectStatementPattern, but never compares the
 * type to SELECT. parse skips accept, finds operator-bound values with P1, and replaces every
 * value-plus-comment with ? using P2. It stores the comment names, numbered from 1, in an
 * SQLContainer, and init adds the instance to AutoSQLParser's list.
 */
package org.galnelia.nuda.mapper.parser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.galnelia.nuda.mapper.SQLContainer;
import org.galnelia.nuda.mapper.SQLContainerImpl;

public class SelectSQLParser implements SQLParser {

	private static final int FLAGS = Pattern.MULTILINE
			| Pattern.DOTALL;

	// A value before the comment is a single-quoted literal, which may hold spaces, or one word.
	private static final String p1StrSub = "(like|=|>|<|<=|>=)\\s+?((?:'[^']*'|\\S+?)\\s*?/\\*.+?\\*/)";
	private static final String p2Str = "((?:'[^']*'|\\S+?)\\s*/\\*\\s*?(.+?)\\s*?\\*/)";

	/**
	 * like matches in any case; at least one whitespace must follow the operator.
	 */
	private static final Pattern P1 = Pattern.compile(p1StrSub, Pattern.CASE_INSENSITIVE);
	private static final Pattern P2 = Pattern.compile(p2Str, FLAGS);

	private static final String QST = "?";
	private static final String SPACE = " ";
	private static final String BLANK = "";

	private static final String selectStatementPatternStr = "\\s*(select|SELECT)\\s+?(\\s*?\\S+?\\s*?)+";

	@Override
	public SQLContainer parse(final String queryId, final String queryType,
			final String sql) {

		System.out.println("SelectSQLParser");

		String source = sql;
		Matcher m = P1.matcher(source);
		String result = BLANK;

		Map<Integer, String> matchMap = new HashMap<Integer, String>();
		Map<String, Integer> matchReverseMap = new HashMap<String, Integer>();

		int matchIndex = 0;
		while (m.find()) {
			int startRegion = m.regionStart();
			int endRegion = m.regionEnd();
			// This is the same matcher reset to the whole input. Once P1 finds one value after an
			// operator, P2 replaces every token-plus-comment in the text, whether or not an
			// operator comes before it.
			Matcher subMatcher = m.region(startRegion, endRegion);
			subMatcher.usePattern(P2);
			while (subMatcher.find()) {
				String matchResult = subMatcher.group(2);
				matchMap.put(matchIndex + 1, matchResult.replace(SPACE, BLANK));
				matchReverseMap.put(matchResult.replace(SPACE, BLANK), matchIndex + 1);
				result = subMatcher.replaceFirst(QST);
				subMatcher.reset(result);
				matchIndex++;
			}

		}

		//パターンにマッチしなかった場合、target文字列は変換前の状態となる。
		if (result.isEmpty()) {
			result = sql;
		}

		//クエリ情報を保持するコンテナにマッピング情報付ステートメントを登録
		SQLContainer c = new SQLContainerImpl(queryId, QUERY_TYPE.valueOf(queryType), result);
		for (Map.Entry<Integer, String> entry : matchMap.entrySet()) {
			c.put(entry.getKey(), entry.getValue());
		}
		return c;
	}

	@Override
	public boolean accept(String queryType, String sql) {

		if (!checkParameter(queryType, sql)) {
			return false;
		}

		return checkStatement(sql);
	}

	private boolean checkParameter(String queryType, String sql) {
		boolean checkQueryType = (queryType == null || queryType.isEmpty());
		boolean checkSql = (sql == null || sql.isEmpty());
		return !checkQueryType && !checkSql;
	}

	private static final Pattern selectStatementPattern = Pattern
			.compile(selectStatementPatternStr, FLAGS | Pattern.CASE_INSENSITIVE);

	private boolean checkStatement(final String sql) {

		if (sql == null || sql.isEmpty()) {
			return false;
		}

		Matcher matcher = selectStatementPattern.matcher(sql);

		return matcher.matches();
	}

	public void init() {
		AutoSQLParser.addParser(this);
	}

}
