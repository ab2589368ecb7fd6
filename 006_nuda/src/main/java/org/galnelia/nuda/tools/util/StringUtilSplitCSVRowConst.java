/*
 * Patterns for StringUtil.splitCSVRow, written with "@" standing for the double quote and then
 * converted, so DC is the quote character.
 */
package org.galnelia.nuda.tools.util;

import java.util.regex.Pattern;

public class StringUtilSplitCSVRowConst
{
    private StringUtilSplitCSVRowConst()
    {

    }

    public static final String DC = "\"";

    public static final String splitCSVRowPTNSTR = "((?!@)((\\p{InCJKUnifiedIdeographs}|\\p{InHiragana}|\\p{InKatakana}|\\p{InHalfwidthAndFullwidthForms}|[a-zA-Z0-9])+)(?!@))|((?:@)([,\\w\\s\\W]+?)(?:@))".replace("@", DC);
    /**
     * Captures the text between the first pair of quotes in a token.
     */
    public static final String splitCSVRowPTNSTR2 = "@(.+?)@".replace("@", DC);

    public static final Pattern splitCSVRowPTN = Pattern.compile(splitCSVRowPTNSTR, Pattern.MULTILINE | Pattern.DOTALL);
    public static final Pattern splitCSVRowPTN2 = Pattern.compile(splitCSVRowPTNSTR2, Pattern.MULTILINE | Pattern.DOTALL);
}
