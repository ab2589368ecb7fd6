/*
 * Minimal regex bean whose single group, (.+), is copied into target, which starts empty.
 */
package org.galnelia.nuda.tools.regex.processors;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

@Regex(pattern = "(.+)")
public class TestRegexBean02 {
    
    @RegexItem(groupIndex = 1)
    public String target = "";
}
