/*
 * Base for settings plug-ins: init logs the concrete class name at debug level, then adds this
 * instance to the shared static repository so key lookups can reach it.
 */
package org.galnelia.nuda.tools.regex.settings;

import org.galnelia.nuda.logger.CommonLogger;
import org.galnelia.nuda.logger.LoggerAdaptor;

public abstract class AbstractJAutoRegexerSettings implements JAutoRegexerSettings {
	private static LoggerAdaptor logger = CommonLogger.getLoggerAdaptor().getLogger("JAutoRegexerSettingInfo");
	
	@Override
	public void init(){
		logger.debug("JAutoRegexer設定情報:[{}]をロードしました", this.getClass().getCanonicalName());
		JAutoRegexerSettingRepository.addSetting(this);		
	}
}
