/*
 * Swaps each ')' for #KAKKOR# in replace and back in repair; init does nothing.
 */
package org.galnelia.nuda.tools.util.filter;

// CHECKSTYLE:OFF
public class KakkoRReplacementFilter implements ReplacementFilter
// CHECKSTYLE:ON
{

    public KakkoRReplacementFilter()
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
        if (replacement.contains(")"))
        {
            replacement = replacement.replace(")", "#KAKKOR#");
        }
        return replacement;
    }

    /* (非 Javadoc)
     * @see org.galnelia.nuda.tools.util.filter.ReplacementFilter#repair(java.lang.String)
     */

    @Override
    public String repair(final String replacement)
    {
        // Each #KAKKOR# becomes ')', including one already present before replace, so only text
        // free of that token comes back exactly as it was.
        return replacement.replace("#KAKKOR#", ")");
    }

}
