/*
 * Regex-mapped row bean: with isMultiLine set, the pattern (.+)$ captures a line's text as group
 * 1, which feeds both fields.
 */
package org.galnelia.nuda.tools.regex;

import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

@Regex(
    pattern = "(.+)$",
    isMultiLine = true)
public class CSVRow {
    @RegexItem (groupIndex = 1)
    public List<CSVColumn> csvRow = new ArrayList<CSVColumn>();

    @RegexItem (groupIndex = 1)
    public String inputSequence = "";
}
