/*
 * Swaps each backslash for #YEN# in replace and back in repair; init does nothing.
 */
package org.galnelia.nuda.tools.util.filter;

public class YenReplacementFilter implements ReplacementFilter
{
    /**
     * A single backslash character; the doubled form is only Java string escaping.
     */
    private static final String YEN = "\\";
    private static final String YEN_REPLACEMENT_HOLDER = "#YEN#";

    public YenReplacementFilter()
    {

    }

    /* (非 Javadoc)
     * @see org.galnelia.nuda.plugin.Plugable#init()
     */

    @Override
    public void init()
    {
        // 処理無し
    }

    /* (非 Javadoc)
     * @see org.galnelia.nuda.tools.util.filter.ReplacementFilter#replace(java.lang.String)
     */

    @Override
    public String replace(final String source)
    {
        String replacement = source;
        if (replacement.contains(YEN))
        {
            // String.replace works on literal text, so the backslash needs no regex escaping here.
            replacement = replacement.replace(YEN, YEN_REPLACEMENT_HOLDER);
        }
        return replacement;
    }

    /* (非 Javadoc)
     * @see org.galnelia.nuda.tools.util.filter.ReplacementFilter#repair(java.lang.String)
     */

    @Override
    public String repair(final String replacement)
    {
        // Any #YEN# that was in the text before replace also becomes a backslash, so the round
        // trip is exact only when that token was absent.
        return replacement.replace(YEN_REPLACEMENT_HOLDER, YEN);
    }

}
