/*
 * Chains five replacement filters into one singleton. replace() passes the text through them first
 * to last and repair() goes last to first, so repair undoes a replace when each filter's own
 * repair undoes its replace.
 */
package org.galnelia.nuda.tools.util.filter;

import java.util.Arrays;
import java.util.List;

/**
 * 文字置換フィルターの自動適用。<br />
 * replaceは全フィルターを順に、repairは逆順に適用するため、両者を対で用いること。
 */
public class AutoReplacementFilter implements ReplacementFilter
{

    /** 唯一のインスタンス */
    private static final AutoReplacementFilter INSTANCE = new AutoReplacementFilter();

    /** 適用するフィルター(各フィルターのinit()は登録を行わないため、ここで保持する) */
    private final List<ReplacementFilter> filters = Arrays.<ReplacementFilter> asList(
            new YenReplacementFilter(),
            new DollerReplacementFilter(),
            new DotReplacementFilter(),
            new KakkoLReplacementFilter(),
            new KakkoRReplacementFilter());

    private AutoReplacementFilter()
    {
    }

    /**
     * @return AutoReplacementFilterインスタンス
     */
    public static AutoReplacementFilter getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void init()
    {
        // 処理無し
    }

    @Override
    public String replace(final String source)
    {
        // Null passes through as null without reaching any filter.
        if (source == null)
        {
            return null;
        }
        String result = source;
        // Order matters, because each filter sees the output of the one before it; for example,
        // the Yen filter's result feeds the Doller filter.
        for (ReplacementFilter filter : filters)
        {
            result = filter.replace(result);
        }
        return result;
    }

    @Override
    public String repair(final String replacement)
    {
        if (replacement == null)
        {
            return null;
        }
        String result = replacement;
        // Going in reverse means the last filter applied by replace is the first one undone.
        for (int i = filters.size() - 1; i >= 0; i--)
        {
            result = filters.get(i).repair(result);
        }
        return result;
    }
}
