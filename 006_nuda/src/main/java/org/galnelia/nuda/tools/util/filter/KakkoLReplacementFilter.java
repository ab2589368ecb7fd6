/*
 * Swaps each '(' for #KAKKOL# in replace and back in repair; init does nothing.
 */
package org.galnelia.nuda.tools.util.filter;

public class KakkoLReplacementFilter implements ReplacementFilter
{

    public KakkoLReplacementFilter()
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
        if (replacement.contains("("))
        {
            replacement = replacement.replace("(", "#KAKKOL#");
        }
        return replacement;
    }

    /* (非 Javadoc)
     * @see org.galnelia.nuda.tools.util.filter.ReplacementFilter#repair(java.lang.String)
     */

    @Override
    public String repair(final String replacement)
    {
        // Every #KAKKOL# becomes '(', even one that was in the text before replace, so the round
        // trip is exact only without that token.
        return replacement.replace("#KAKKOL#", "(");
    }

}
