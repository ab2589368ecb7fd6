/*
 * Static text helpers: loading a classpath resource into a string, removing or adding tab
 * indentation with optional three-digit line numbers, filling "{}" or "{key}" placeholders, and
 * splitting one CSV row into values. The indent and format methods share one technique. Each
 * rewrites the first regex match, resets the matcher onto the new string and searches again.
 * Finished text is marked with placeholders from StringUtilFormatConst or StringUtilIndentConst so
 * the rescan skips it, and the placeholders are swapped for the real text at the end. Both format
 * methods pass inserted values through AutoReplacementFilter.replace and call its repair on the
 * final result.
 */
package org.galnelia.nuda.tools.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.galnelia.nuda.tools.util.filter.AutoReplacementFilter;

public class StringUtil
{

    /**
     * Private, so the class is used only through its static methods.
     */
    private StringUtil()
    {

    }

    /**
     * Returns an empty string for a null or empty path, or for a resource the class loader cannot
     * find, rather than throwing; only a read failure raises IOException.
     */
    public static String loadString(final String path) throws IOException
    {

        StringBuilder builder = new StringBuilder();
        if (path == null)
        {
            return builder.toString();
        }
        else if (path.isEmpty())
        {
            return builder.toString();
        }

        // The context class loader resolves path as a classpath resource name, not a file-system
        // path.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream stream = null;
        InputStreamReader inputReader = null;
        BufferedReader reader = null;

        stream = loader.getResourceAsStream(path);
        if (stream == null)
        {
            return builder.toString();
        }
        try
        {
            // No charset is given, so bytes are decoded with the platform default charset.
            inputReader = new InputStreamReader(stream);
            reader = new BufferedReader(inputReader);
            String line;
            while ((line = reader.readLine()) != null)
            {
                // readLine drops each line terminator and a newline is added back after every
                // line, so "\r\n" endings come out as "\n" and any non-empty result ends with
                // "\n".
                builder.append(line).append("\n");
            }
            // CHECKSTYLE:OFF
        } catch (IOException e)
        {

            throw e;
        } finally
        {
            // CHECKSTYLE:ON
            if (reader != null)
            {
                // Closing happens in the finally block, so it runs whether reading succeeds or
                // fails; the outer reader is closed first.
                reader.close();
            }

            if (inputReader != null)
            {
                inputReader.close();
            }

            if (stream != null)
            {
                stream.close();
            }
        }

        return builder.toString();
    }

    /**
     * Treats the first run of tabs found in content as the indent unit and removes that
     * occurrence, then removes one copy of the unit from the start of each line that begins with
     * it; content without a tab comes back unchanged. For "\t\ta\n\t\t\tb" the unit is two tabs
     * and the result is "a\n\tb".
     */
    public static String deIndent(final String content)
    {

        String text = content;

        Pattern tabPattern = StringUtilIndentConst.p0;
        Matcher leadingMatcher = tabPattern.matcher(content);
        String replacement = StringUtilFormatConst.BLANK;
        if (leadingMatcher.find())
        {
            replacement = leadingMatcher.group();
            text = leadingMatcher.replaceFirst(StringUtilFormatConst.BLANK);
        }
        else
        {
            // no tab to remove
            return content;
        }

        StringBuilder prefixBuilder = new StringBuilder();
        prefixBuilder.append(StringUtilFormatConst.HAT).append(replacement);

        // The unit holds only tabs, so it needs no regex escaping; MULTILINE lets "^" match at
        // each line start.
        Pattern pattern = Pattern.compile(prefixBuilder.toString(), Pattern.MULTILINE | Pattern.DOTALL);
        Matcher matcher = pattern.matcher(text);
        String result = text;
        while (matcher.find())
        {
            // Inserting the holder instead of an empty string matters: after the reset, a deeper
            // line such as "\t\t\t\tb" starts with the holder, so "^" cannot match its remaining
            // tabs and the line loses only one unit.
            result = matcher.replaceFirst(StringUtilFormatConst.REPLACEMENT_HOLDER);
            matcher.reset(result);
        }

        result = result.replace(StringUtilFormatConst.REPLACEMENT_HOLDER, StringUtilFormatConst.BLANK);

        return result;
    }

    /**
     * Prefixes each line with tabCount tabs by first putting the REPLACEMENT marker in front of
     * every line and then turning all markers into tabs in one replace; a tabCount of zero or less
     * leaves the text as it was.
     */
    public static String indent(final String content, final int tabCount)
    {

        String text = content;
        Pattern pattern = StringUtilIndentConst.REPLACEMENT_PATTERN;
        Matcher matcher = pattern.matcher(text);
        String result = text;
        // Each pass marks the first line that does not yet start with the marker, and the reset
        // makes the next find scan the rewritten text, so the loop ends once no unmarked line is
        // left.
        while (matcher.find())
        {
            // quoteReplacement keeps '$' and '\' in the line text from being read as group
            // references or escapes.
            result = matcher.replaceFirst(Matcher.quoteReplacement(StringUtilIndentConst.REPLACEMENT + matcher.group(1)));
            matcher.reset(result);
        }

        StringBuilder tab = new StringBuilder();
        for (int i = 0; i < tabCount; i++)
        {
            tab.append(StringUtilFormatConst.TAB);
        }
        result = result.replace(StringUtilIndentConst.REPLACEMENT, tab.toString());

        return result;
    }

    /**
     * Works like indent, but each line also gets a three-digit number; with tabCount 1, "foo\nbar"
     * becomes "001 :\tfoo\n002 :\tbar".
     */
    public static String indentWithNum(final String content, final int tabCount)
    {

        String text = content;
        Pattern pattern = StringUtilIndentConst.REPLACEMENT_NUM_PATTERN;
        Matcher matcher = pattern.matcher(text);
        String result = text;
        int lineNum = 1;
        // The pattern skips lines that start with the marker, a digit or a colon, so a numbered
        // line is never matched again; a line that already began with a digit or colon gets
        // neither number nor tabs.
        while (matcher.find())
        {
            String lineNumStr = String.format(StringUtilFormatConst.FORMAT_P03D, lineNum);
            StringBuilder builder = new StringBuilder();
            builder.append(lineNumStr).append(StringUtilIndentConst.REPLACEMENT_NUM).append(matcher.group(1));
            result = matcher.replaceFirst(Matcher.quoteReplacement(builder.toString()));
            matcher.reset(result);
            lineNum++;
        }

        StringBuilder tab = new StringBuilder();
        for (int i = 0; i < tabCount; i++)
        {
            tab.append(StringUtilFormatConst.TAB);
        }
        result = result.replace(StringUtilIndentConst.REPLACEMENT, tab.toString());

        return result;
    }

    /**
     * Fills each "{}" in order with the next parameter's toString value. A null format returns
     * null, and with no parameters the format is kept apart from the final repair. A null
     * parameter, and any "{}" past the last parameter, stays as a literal "{}", and extra
     * parameters are ignored. For ("{}-{}", "x", null) the first slot takes "x" after filtering
     * and the second stays "{}".
     */
    public static String format(final String format, final Object ... params)
    {

        String result = StringUtilFormatConst.BLANK;
        if (format == null)
        {
            return null;
        }

        if (params == null || params.length == 0)
        {
            result = format;
        }
        else
        {
            // unchanged when no placeholder is found
            result = format;

            Matcher m = StringUtilFormatConst.PTN.matcher(format);
            int i = 0;
            // replaceFirst always rewrites the earliest "{}" in the whole text; since earlier
            // slots are already filled, that is the one just found.
            while (m.find())
            {
                // Once the parameters run out the matcher is not reset, so find just moves past
                // the remaining "{}" and leaves them in place.
                if (i < params.length)
                {

                    if (params[i] != null)
                    {
                        String replacement = params[i].toString();
                        // A "{}" inside the value becomes the holder, so the rescan passes over it.
                        replacement = AutoReplacementFilter.getInstance().replace(replacement)
                                .replace(StringUtilFormatConst.BLACKET, StringUtilFormatConst.NOT_REPLACE_HOLDER);
                        String replaceResult = m.replaceFirst(replacement);
                        m.reset(replaceResult);
                        result = replaceResult;
                    }
                    else
                    {

                        // The holder goes in instead of "{}", which the next find would otherwise
                        // pick up as the following slot.
                        String replaceResult = m.replaceFirst(StringUtilFormatConst.NOT_REPLACE_HOLDER);
                        m.reset(replaceResult);
                        result = replaceResult;
                    }
                }
                i++;
            }

            // Holders become "{}" only after every slot is handled, so restored braces are never
            // taken for slots.
            Matcher m2 = StringUtilFormatConst.PTN2.matcher(result);
            while (m2.find())
            {
                String replaced = m2.replaceFirst(StringUtilFormatConst.BLACKET);
                m2.reset(replaced);
                result = replaced;
            }
        }

        // repair runs on the whole result, format text included, not only on the inserted values.
        result = AutoReplacementFilter.getInstance().repair(result);

        return result;
    }

    /**
     * Replaces each "{key}" with the toString of its map value, a key being one or more characters
     * other than braces, '|' and '^'. A null format returns an empty string, unlike the other
     * overload. A key absent from the map stays as "{key}", so ("{a}/{b}", {a=x}) gives "x/{b}"
     * when the filter leaves "x" unchanged.
     */
    public static String format(final String format, final Map<String, Object> map)
    {

        String result = StringUtilFormatConst.BLANK;
        if (format == null)
        {
            return result;
        }

        if (map == null || map.size() == 0)
        {
            result = format;
        }
        else
        {
            // unchanged when no placeholder is found
            result = format;

            Matcher m = StringUtilFormatConst.PTN3.matcher(format);
            while (m.find())
            {
                String key = m.group(1);
                Object value = map.get(key);
                if (map.containsKey(key))
                {
                    String replacement = value.toString();
                    // The value's braces are masked too, so the rescan reads no key inside it.
                    replacement = AutoReplacementFilter.getInstance().replace(replacement)
                            .replace(StringUtilFormatConst.BLACKET_LEFT, StringUtilFormatConst.BLACKET_LEFT_REPLACE)
                            .replace(StringUtilFormatConst.BLACKET_RIGHT, StringUtilFormatConst.BLACKET_RIGHT_REPLACE);
                    String replaceResult = m.replaceFirst(replacement);
                    m.reset(replaceResult);

                    result = replaceResult;
                }
                else if (key.isEmpty())
                {

                    String replaceResult = m.replaceFirst(StringUtilFormatConst.NOT_REPLACE_HOLDER);
                    m.reset(replaceResult);
                    result = replaceResult;
                }
                else
                {

                    // The braces of an unknown key are masked before it is put back; left as they
                    // were, the same "{key}" would be found after every reset and the loop would
                    // not end.
                    String group = m.group();
                    group = group.replace(StringUtilFormatConst.BLACKET_LEFT, StringUtilFormatConst.BLACKET_LEFT_REPLACE)
                            .replace(StringUtilFormatConst.BLACKET_RIGHT, StringUtilFormatConst.BLACKET_RIGHT_REPLACE);
                    String replaceResult = m.replaceFirst(group);
                    m.reset(replaceResult);

                    result = replaceResult;
                }
            }

            Matcher m2 = StringUtilFormatConst.PTN2.matcher(result);
            while (m2.find())
            {
                String replaced = m2.replaceFirst(StringUtilFormatConst.BLACKET);
                m2.reset(replaced);
                result = replaced;
            }

            // Brace masks are undone last, after the holder pass, restoring braces from both
            // inserted values and unknown keys.
            result = result.replace(StringUtilFormatConst.BLACKET_LEFT_REPLACE, StringUtilFormatConst.BLACKET_LEFT)
                    .replace(StringUtilFormatConst.BLACKET_RIGHT_REPLACE, StringUtilFormatConst.BLACKET_RIGHT);
        }

        result = AutoReplacementFilter.getInstance().repair(result);

        return result;
    }

    /**
     * Collects values in order, each a run of letters or digits (ASCII, CJK ideographs, hiragana,
     * katakana or half/full-width forms) or a double-quoted section. Any other character, such as
     * a comma, space or hyphen, only separates values and is dropped, so a bare "a-b" yields two
     * values. For abc, "d,e", 12 the list is [abc, d,e, 12].
     */
    public static List<String> splitCSVRow(final String csvRow)
    {

        List<String> result = new LinkedList<String>();

        Matcher matcher = StringUtilSplitCSVRowConst.splitCSVRowPTN.matcher(csvRow);
        while (matcher.find())
        {
            String token = matcher.group();
            Matcher matcher2 = StringUtilSplitCSVRowConst.splitCSVRowPTN2.matcher(token);
            if (matcher2.find())
            {
                // Quoted tokens lose their quotes but keep inner commas and spaces as written.
                result.add(matcher2.group(1));
            }
            else
            {
                result.add(token.trim());
            }
        }

        return result;
    }
}
