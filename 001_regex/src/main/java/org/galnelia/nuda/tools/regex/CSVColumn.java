/*
 * One regex match per CSV column; capture group 1, the text before the next comma or line break,
 * fills value.
 */
package org.galnelia.nuda.tools.regex;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

/**
 * CSVの1列。行頭またはカンマに続く、カンマ・改行を含まない部分を1列とする(空の列も位置を保つ)。
 */
@Regex(pattern = "(?:^|,)([^,\\r\\n]*)")
public class CSVColumn {
    @RegexItem(groupIndex = 1)
    public String value = "";
}
