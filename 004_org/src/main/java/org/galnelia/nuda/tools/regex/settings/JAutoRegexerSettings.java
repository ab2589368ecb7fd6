/*
 * Contract for a pluggable source that maps setting keys to values.
 */
package org.galnelia.nuda.tools.regex.settings;

import org.galnelia.nuda.plugin.Plugable;

public abstract interface JAutoRegexerSettings extends Plugable {
	public abstract Object getSetting(String settingKey);
}
