/*
 * Markers and patterns for StringUtil's indent, indentWithNum and deIndent.
 */
package org.galnelia.nuda.tools.util;

import java.util.regex.Pattern;

public class StringUtilIndentConst
{

    public static final String REPLACEMENT = "<REPLACEMENT>";
    public static final String REPLACEMENT_NUM = " :<REPLACEMENT>";

    /**
     * Matches one line that does not already start with the marker; with MULTILINE the lazy body
     * stops at the first line end.
     */
    private static final String REPLACEMENT_PATTERN_STR = "^((?!<REPLACEMENT>).+?)$";
    public static final Pattern REPLACEMENT_PATTERN = Pattern.compile(REPLACEMENT_PATTERN_STR, Pattern.MULTILINE | Pattern.DOTALL);

    private static final String REPLACEMENT_NUM_PATTERN_STR = "^((?!<REPLACEMENT>|\\d|\\:).+?)$";
    public static final Pattern REPLACEMENT_NUM_PATTERN = Pattern.compile(REPLACEMENT_NUM_PATTERN_STR, Pattern.MULTILINE | Pattern.DOTALL);

    /**
     * Matches a run of one or more tabs anywhere in the text, not only at a line start.
     */
    private static final String patternStr0 = "\\t+";

    public static final Pattern p0 = Pattern.compile(patternStr0, Pattern.MULTILINE | Pattern.DOTALL);

}
