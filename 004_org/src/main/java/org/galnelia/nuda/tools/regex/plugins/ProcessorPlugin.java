package org.galnelia.nuda.tools.regex.plugins;

import org.galnelia.nuda.plugin.Plugable;
import org.galnelia.nuda.plugin.PluginDescription;
import org.galnelia.nuda.tools.regex.processors.InputSequenceProcessor;

/**
 * <p>
 * 入力列の内容を変数に格納するプロセッサのプラグイン
 * </p>
 */
@PluginDescription(name = "\u30d7\u30ed\u30bb\u30c3\u30b5\u30d7\u30e9\u30b0\u30a4\u30f3")
public interface ProcessorPlugin extends Plugable, InputSequenceProcessor {
}
