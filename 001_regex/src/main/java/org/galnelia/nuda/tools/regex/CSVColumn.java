package org.galnelia.nuda.tools.regex;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

/**
 * CSVの1列。カンマ・改行を含まない連続部分を1列とする(空の列は現れない)。
 */
@Regex(pattern = "([^,\\r\\n]+)")
public class CSVColumn {
    @RegexItem(groupIndex = 1)
    public String value = "";
}
