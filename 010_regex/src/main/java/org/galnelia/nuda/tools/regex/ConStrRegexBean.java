/*
 * Declares a connection-string pattern with five capture groups and tags each public field with
 * the group it corresponds to; toString prints all five fields.
 */
package org.galnelia.nuda.tools.regex;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

@Regex(pattern="(.+?):(.+?)://(.+?):(.+?)/(.+)")
public class ConStrRegexBean {
	@RegexItem(groupIndex=1)
	public String coreName;
	@RegexItem(groupIndex=2)
	public String subProtocol;
	@RegexItem(groupIndex=3)
	public String host;
	@RegexItem(groupIndex=4)
	public String port;
	@RegexItem(groupIndex=5)
	public String schemeName;
	
	@Override
	public String toString() {
		// Unset fields print as null, because StringBuilder.append writes 'null' for a null
		// reference.
		StringBuilder builder = new StringBuilder();
		builder.append("ConStrRegexBean [coreName=");
		builder.append(coreName);
		builder.append(", subProtocol=");
		builder.append(subProtocol);
		builder.append(", host=");
		builder.append(host);
		builder.append(", port=");
		builder.append(port);
		builder.append(", schemeName=");
		builder.append(schemeName);
		builder.append("]");
		return builder.toString();
	}
	
	
}
