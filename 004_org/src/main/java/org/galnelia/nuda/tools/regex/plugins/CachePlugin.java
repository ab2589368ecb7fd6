package org.galnelia.nuda.tools.regex.plugins;

import org.galnelia.nuda.plugin.Plugable;
import org.galnelia.nuda.plugin.PluginDescription;

/**
 * <p>
 * リフレクション処理で用いられるキャッシュ
 * </p>
 */
@PluginDescription(name = "\u30ad\u30e3\u30c3\u30b7\u30e5\u30d7\u30e9\u30b0\u30a4\u30f3")
public interface CachePlugin extends Plugable {
}
