/*
 * Uses the same pattern as the other connection-string beans, but group 3 is tagged on three
 * fields of two types: HostRegexBean twice and String once.
 */
package org.galnelia.nuda.tools.regex;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

@Regex(pattern="(.+?):(.+?)://(.+?):(.+?)/(.+)")
public class ConStrRegexBean04 {
	@RegexItem(groupIndex=1)
	public String coreName;
	@RegexItem(groupIndex=2)
	public String subProtocol;
	@RegexItem(groupIndex=3)
	public HostRegexBean host;
	@RegexItem(groupIndex=4)
	public String port;
	@RegexItem(groupIndex=5)
	public String schemeName;
	/**
	 * The group index repeats here: hostStr and host2 both point at group 3, which host already
	 * uses.
	 */
	@RegexItem(groupIndex=3)
	public String hostStr;
	@RegexItem(groupIndex=3)
	public HostRegexBean host2;
	
	/**
	 * Covers only the first five fields, so hostStr and host2 never appear in the output.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ConStrRegexBean04 [coreName=");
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
