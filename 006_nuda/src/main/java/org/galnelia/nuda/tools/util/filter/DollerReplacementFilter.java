/*
 * Swaps each '$' for #DOLLER# in replace and back in repair, while init does nothing. If the
 * masked text is later used as a Matcher replacement string, no '$' is left to be read as a group
 * reference.
 */
package org.galnelia.nuda.tools.util.filter;

public class DollerReplacementFilter implements ReplacementFilter
{

    public DollerReplacementFilter()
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
        if (replacement.contains("$"))
        {
            replacement = replacement.replace("$", "#DOLLER#");
        }
        return replacement;
    }

    /* (非 Javadoc)
     * @see org.galnelia.nuda.tools.util.filter.ReplacementFilter#repair(java.lang.String)
     */

    @Override
    public String repair(final String replacement)
    {
        // Any #DOLLER# already in the input also becomes '$', so the round trip is exact only for
        // text without it.
        return replacement.replace("#DOLLER#", "$");
    }

}
