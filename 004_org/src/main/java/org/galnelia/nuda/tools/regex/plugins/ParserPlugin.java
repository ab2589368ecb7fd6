package org.galnelia.nuda.tools.regex.plugins;

import org.galnelia.nuda.plugin.Plugable;
import org.galnelia.nuda.plugin.PluginDescription;

/**
 * <p>
 * パーサのプラグイン
 * </p>
 */
@PluginDescription(name = "\u30d1\u30fc\u30b5\u30d7\u30e9\u30b0\u30a4\u30f3")
public interface ParserPlugin extends Plugable {
}
