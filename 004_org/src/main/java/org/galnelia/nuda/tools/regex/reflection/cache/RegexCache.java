package org.galnelia.nuda.tools.regex.reflection.cache;

import java.util.regex.Pattern;

import org.galnelia.nuda.tools.regex.plugins.CachePlugin;
import org.galnelia.nuda.tools.regex.util.exception.RegexPatternException;

/**
 * 正規表現キャッシュのプラグイン。
 */
public interface RegexCache extends CachePlugin {
    /**
     * @param cls
     * @return
     */
    public <T> int getRegexFlg(final Class<T> cls) throws RegexPatternException;

    /**
     * @param cls
     * @return
     */
    public <T> Pattern createPattern(final Class<T> cls) throws RegexPatternException;
}
