/*
 * Rewrites a DELETE statement whose literal values carry block comments into placeholder form.
 * accept requires the type string DELETE and text matching deleteStatementPattern. parse runs
 * accept first and returns null on rejection. It then swaps each value-plus-comment for ? and
 * stores the comment names, numbered from 1, in an SQLContainer. init adds the instance to
 * AutoSQLParser's list.
 */
package org.galnelia.nuda.mapper.parser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.galnelia.nuda.mapper.SQLContainer;
import org.galnelia.nuda.mapper.SQLContainerImpl;

public class DeleteSQLParser implements SQLParser {

	private static final String QST = "?";
	private static final String SPACE = " ";
	private static final String BLANK = "";

	//コンパイルフラグ
	public static final int FLAGS = Pattern.MULTILINE |
									Pattern.DOTALL  ;

	/**
	 * Acts only as a gate: a digit run or quoted literal must sit right before a comment,
	 * otherwise nothing is replaced and the text is kept as given.
	 */
	private static final String p1InsStr = "((\\d+|'.*?')\\s*?(/\\*.+?\\*/))";
	private static final Pattern P1INS = Pattern.compile(p1InsStr, FLAGS);

	private static final String p2InsStr = "((\\S+?\\s*|'[^']*')\\s*?/\\*\\s*?(.+?)\\s*?\\*/)";
	private static final Pattern P2INS = Pattern.compile(p2InsStr, FLAGS);

	private static final String deleteStatementPatternStr ="\\s*(delete|DELETE)\\s+?(\\s*?\\S+?\\s*?)+";
	private static final Pattern deleteStatementPattern = Pattern.compile(deleteStatementPatternStr, FLAGS | Pattern.CASE_INSENSITIVE);

	@Override
	public SQLContainer parse(String queryId, String queryType, String sql) {

		if(!this.accept(queryType, sql)) {
			return null;
		}

		String source = sql;
		Matcher m = P1INS.matcher(source);
		String result = BLANK;

		Map<Integer, String> matchMap = new HashMap<Integer, String>();

		int matchIndex = 0;
		while (m.find()) {
			int startRegion = m.regionStart();
			int endRegion = m.regionEnd();
			// region returns this same matcher reset over the whole input, so the scan below
			// restarts from the beginning with P2INS.
			Matcher subMatcher = m.region(startRegion, endRegion);
			subMatcher.usePattern(P2INS);
			while (subMatcher.find()) {
				String matchResult = subMatcher.group(3);
				matchMap.put(matchIndex + 1, matchResult.replace(SPACE,BLANK));
				result = subMatcher.replaceFirst(QST);
				subMatcher.reset(result);
				matchIndex++;
			}

		}

		//パターンにマッチしなかった場合、target文字列は変換前の状態となる。
		if(result.isEmpty()) {
			result = source;
		}

		// valueOf cannot fail here because accept already required the type string to equal
		// DELETE.
		SQLContainer c = new SQLContainerImpl(queryId, QUERY_TYPE.valueOf(queryType), result);
		for(Map.Entry<Integer, String> entry : matchMap.entrySet()) {
			c.put(entry.getKey(), entry.getValue());
		}
		return c;
	}

	@Override
	public boolean accept(String queryType, String sql) {

		if(queryType == null) {
			return false;
		}

		if(queryType.isEmpty()) {
			return false;
		}

		if(!queryType.equals(QUERY_TYPE.DELETE.toString())) {
			return false;
		}

		if(sql == null) {
			return false;
		}

		if(sql.isEmpty()) {
			return false;
		}

		if(!checkStatement(sql)) {
			return false;
		}

		return true;
	}


	private boolean checkStatement(String sql) {
		if(sql == null) {
			return false;
		}

		if(sql.isEmpty()) {
			return false;
		}

		Matcher matcher = deleteStatementPattern.matcher(sql);

		return matcher.matches();
	}

	public void init() {
		AutoSQLParser.addParser(this);
	}

}
