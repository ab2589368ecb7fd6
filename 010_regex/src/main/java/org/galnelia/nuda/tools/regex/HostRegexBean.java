/*
 * Declares a pattern that splits text at literal dots into four capture groups, each tagged on one
 * segment field; the connection-string beans use this type for their host group.
 */
package org.galnelia.nuda.tools.regex;

import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;

/**
 * The first three groups are lazy and the fourth is greedy, so 'a.b.c.d.e' gives a, b, c and
 * 'd.e'; text with fewer than three dots does not match.
 */
@Regex(pattern="(.+?)\\.(.+?)\\.(.+?)\\.(.+)")
public class HostRegexBean {
	@RegexItem(groupIndex=1)
	public String segment01;
	@RegexItem(groupIndex=2)
	public String segment02;
	@RegexItem(groupIndex=3)
	public String segment03;
	@RegexItem(groupIndex=4)
	public String segment04;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HostRegexBean [segment01=");
		builder.append(segment01);
		builder.append(", segment02=");
		builder.append(segment02);
		builder.append(", segment03=");
		builder.append(segment03);
		builder.append(", segment04=");
		builder.append(segment04);
		builder.append("]");
		return builder.toString();
	}
	
	
}
