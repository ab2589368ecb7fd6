/*
 * Swaps each '.' for #DOT# in replace and back in repair; init does nothing.
 */
package org.galnelia.nuda.tools.util.filter;

public class DotReplacementFilter implements ReplacementFilter
{

    public DotReplacementFilter()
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
        if (replacement.contains("."))
        {
            replacement = replacement.replace(".", "#DOT#");
        }
        return replacement;
    }

    /* (非 Javadoc)
     * @see org.galnelia.nuda.tools.util.filter.ReplacementFilter#repair(java.lang.String)
     */

    @Override
    public String repair(final String replacement)
    {
        // Every #DOT# turns into '.', including any that were present before replace, so the round
        // trip is exact only when that token was absent.
        return replacement.replace("#DOT#", ".");
    }

}
