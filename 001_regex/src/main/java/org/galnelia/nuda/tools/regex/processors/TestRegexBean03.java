/*
 * Regex bean with a lazy group ending at an underscore: for input a_b_ the first match sets target
 * to a.
 */
package org.galnelia.nuda.tools.regex.processors;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

@Regex(
    pattern = "(.+?)_",
    isDoTall = true,
    isMultiLine = true
)
public class TestRegexBean03 {
    @RegexItem(groupIndex = 1)
    public String target = "";
}
