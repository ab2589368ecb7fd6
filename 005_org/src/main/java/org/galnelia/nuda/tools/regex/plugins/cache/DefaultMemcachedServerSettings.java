/*
 * Supplies the memcached server list for the MemcachedRegexCache plugin. init registers this
 * object with JAutoRegexerSettingRepository, and getSetting answers only SERVER_INFO_PROPERTY_KEY.
 */
package org.galnelia.nuda.tools.regex.plugins.cache;

import org.galnelia.nuda.logger.CommonLogger;
import org.galnelia.nuda.logger.LoggerAdaptor;
import org.galnelia.nuda.tools.regex.settings.JAutoRegexerSettingRepository;
import org.galnelia.nuda.tools.regex.settings.JAutoRegexerSettings;

/**
 * {@link MemcachedRegexCache}プラグインが使用するmemcachedサーバの設定を登録します。
 */
public class DefaultMemcachedServerSettings implements JAutoRegexerSettings {

    private static LoggerAdaptor logger = CommonLogger.getLoggerAdaptor().getLogger(
            "JAutoRegexerSettingInfo");

    /**
     * 設定情報を登録します。
     */
    public void init() {
        logger.debug("JAutoRegexer設定情報:[{}]をロードしました", new Object[] { this.getClass()
                .getCanonicalName() });
        JAutoRegexerSettingRepository.addSetting(this);
    }

    public Object getSetting(String settingKey) {
        if (MemcachedRegexCache.SERVER_INFO_PROPERTY_KEY.equals(settingKey)) {
            // Two host:port entries. MemcachedRegexCache.init drops back to localhost:11211 alone
            // unless both of them answer its stats check.
            return new String[] { "localhost:11211", "localhost:11212" };
        }
        // Any other key, null included, yields null.
        return null;
    }

}
