package org.galnelia.nuda.tools.regex;

import org.galnelia.nuda.tools.regex.annotation.ProcessFilter;
import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

@Regex(
        pattern = "(.+?):(.+?)://(.+?):(.+?)/(.+)"
)
public class ConStrRegexBean {
    
    @RegexItem(groupIndex = 1)
    public String coreName;

    @RegexItem(groupIndex = 2)
    public String subProtocol;

    @RegexItem(groupIndex = 3)
    public String host;

    @RegexItem(groupIndex = 4)
    public String port;

    @RegexItem(groupIndex = 5)
    public String schemeName;
    
    @ProcessFilter(groupindex = 1, exclude="coreName")
    public String testFilter (String inputSequence) {
        return "";
    }

    @Override
    public String toString() {
        // The fields have no initializers, so any group left unassigned prints as null.
        return "ConStrRegexBean [coreName=" + coreName + ", subProtocol=" + subProtocol + ", host=" + host + ", port=" + port + ", schemeName=" + schemeName + "]";
    }
}
