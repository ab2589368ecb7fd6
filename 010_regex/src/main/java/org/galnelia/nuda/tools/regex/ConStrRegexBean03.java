/*
 * Uses the same pattern and tags as ConStrRegexBean, with group 3 typed as a single HostRegexBean,
 * whose own pattern splits a dotted host into four parts.
 */
package org.galnelia.nuda.tools.regex;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

@Regex(pattern="(.+?):(.+?)://(.+?):(.+?)/(.+)")
public class ConStrRegexBean03 {
	@RegexItem(groupIndex=1)
	public String coreName;
	@RegexItem(groupIndex=2)
	public String subProtocol;
	/**
	 * For group 3 text 'h1.h2.h3.h4', the HostRegexBean pattern yields the groups h1, h2, h3 and
	 * h4.
	 */
	@RegexItem(groupIndex=3)
	public HostRegexBean host;
	@RegexItem(groupIndex=4)
	public String port;
	@RegexItem(groupIndex=5)
	public String schemeName;
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ConStrRegexBean03 [coreName=");
		builder.append(coreName);
		builder.append(", subProtocol=");
		builder.append(subProtocol);
		builder.append(", host=");
		// Prints the nested bean through its toString.
		builder.append(host);
		builder.append(", port=");
		builder.append(port);
		builder.append(", schemeName=");
		builder.append(schemeName);
		builder.append("]");
		return builder.toString();
	}
	
	
}
