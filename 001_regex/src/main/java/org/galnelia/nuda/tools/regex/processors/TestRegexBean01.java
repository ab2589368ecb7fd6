/*
 * Test fixture mixing field kinds: a plain String, a nested regex bean, a String list and a list
 * of regex beans, all starting non-null.
 */
package org.galnelia.nuda.tools.regex.processors;

import java.util.ArrayList;
import java.util.List;

public class TestRegexBean01 {
    public String                  target001 = "";                        // @Regex以外のものを含んで見る
    public TestRegexBean02         target002 = new TestRegexBean02();
    public List<String>            target003 = new ArrayList<String>();
    public List<TestRegexBean03>   target004 = new ArrayList<TestRegexBean03>();
}
