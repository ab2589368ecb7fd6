/*
 * Keeps settings objects in one static list and answers a key by asking each in registration
 * order, returning the first non-null value.
 */
package org.galnelia.nuda.tools.regex.settings;

import java.util.ArrayList;
import java.util.List;

public class JAutoRegexerSettingRepository {

	private static List<JAutoRegexerSettings> settings = new ArrayList<JAutoRegexerSettings>();

	public static void addSetting(JAutoRegexerSettings setting) {
		settings.add(setting);
	}

	public static Object getSetting(String settingKey) {
		Object result = null;
		for (JAutoRegexerSettings s : settings) {
			Object value = s.getSetting(settingKey);
			if (value != null) {
				result = value;
				break;
			}
		}
		// Stays null when nothing is registered or no setting returns a value for the key.
		return result;
	}

}
