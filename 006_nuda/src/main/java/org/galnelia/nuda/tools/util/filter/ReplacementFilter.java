package org.galnelia.nuda.tools.util.filter;

import org.galnelia.nuda.plugin.Plugable;

/**
 * 文字(プレースホルダ)置換フィルター。
 */

public interface ReplacementFilter extends Plugable
{

    /**
     * 置換対象となるソース文字列を文字置換する。
     *
     * @param source
     *            ソース文字列
     * @return 文字置換後の文字列
     */
    // CHECKSTYLE:OFF
    String replace(String source);
    // CHECKSTYLE:ON

    /**
     * 文字置換を修復する。
     *
     * @param replacement
     *            置換文字列
     * @return 置換文字列
     */
    // CHECKSTYLE:OFF
    String repair(String replacement);
    // CHECKSTYLE:ON
}
