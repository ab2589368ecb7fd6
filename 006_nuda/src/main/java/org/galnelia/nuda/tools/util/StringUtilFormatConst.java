/*
 * Shared literals and compiled patterns for StringUtil's format, deIndent and indentWithNum
 * methods, including the placeholder strings those methods write into text while rewriting it and
 * later remove.
 */
package org.galnelia.nuda.tools.util;

import java.util.regex.Pattern;

public class StringUtilFormatConst
{
    private StringUtilFormatConst()
    {

    }

    /**
     * Zero-pads a line number to three digits: 7 becomes 007, while 1234 keeps all four.
     */
    public static final String FORMAT_P03D = "%03d";

    public static final String TAB = "\t";
    public static final String BLANK = "";
    public static final String HAT = "^";

    public static final String ptnStr = "\\{\\}";
    public static final Pattern PTN = Pattern.compile(ptnStr, Pattern.MULTILINE | Pattern.DOTALL);

    public static final String NOT_REPLACE_HOLDER = "<StringUtil.NOT_REPLACE>";
    public static final String ptnStr2 = "<StringUtil\\.NOT_REPLACE>";
    public static final Pattern PTN2 = Pattern.compile(ptnStr2, Pattern.MULTILINE | Pattern.DOTALL);

    /**
     * Captures a key of one or more characters other than '{', '}', '|' and '^' between braces, so
     * "{}" does not match.
     */
    public static final String ptnStr3 = "\\{([^\\{|^\\}]+?)\\}";
    public static final Pattern PTN3 = Pattern.compile(ptnStr3, Pattern.MULTILINE | Pattern.DOTALL);

    public static final String BLACKET_LEFT_REPLACE = "<<<org.galnelia.nuda.repserv.util.StringUtil.BLACKET_LEFT>>>";
    public static final String BLACKET_RIGHT_REPLACE = "<<<org.galnelia.nuda.repserv.util.StringUtil.BLACKET_RIGHT>>>";

    public static final String BLACKET_LEFT = "{";
    public static final String BLACKET_RIGHT = "}";

    public static final String BLACKET = "{}";

    public static final String REPLACEMENT_HOLDER = "<<<org.galnelia.nuda.repserv.util.StringUtil.REPLACEMENT_HOLDER>>>";

}
