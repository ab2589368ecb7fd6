/*
 * Turns a string into objects of a class that carries @Regex. The pattern comes from
 * RegexPatternFactory, the fields grouped by capture-group index come from the shared field cache,
 * and the shared processor decides for each field whether to store that group's text. The
 * constructor must run before either parse method: it checks the CommonTools version and, on first
 * use only, loads the plugins and fills the static caches and processor that every instance
 * shares. process builds one object per match, while processBySingle uses only the first match.
 * Listed checked errors are printed and give back an empty or partial list, or null.
 */
package org.galnelia.nuda.tools.regex;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.galnelia.nuda.management.RUN_STATE;
import org.galnelia.nuda.plugin.PluginLoader;
import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.plugins.CachePlugin;
import org.galnelia.nuda.tools.regex.plugins.ParserPlugin;
import org.galnelia.nuda.tools.regex.plugins.ProcessorPlugin;
import org.galnelia.nuda.tools.regex.processors.AutoInputSequenceProcessor;
import org.galnelia.nuda.tools.regex.processors.InputSequenceProcessor;
import org.galnelia.nuda.tools.regex.reflection.cache.CacheManager;
import org.galnelia.nuda.tools.regex.reflection.cache.FieldCache;
import org.galnelia.nuda.tools.regex.reflection.cache.MethodCache;
import org.galnelia.nuda.tools.regex.settings.JAutoRegexerSettings;
import org.galnelia.nuda.tools.regex.util.CommonToolsVersionCheck;
import org.galnelia.nuda.tools.regex.util.RegexPatternFactory;
import org.galnelia.nuda.tools.regex.util.exception.RegexPatternException;
import org.galnelia.nuda.tools.util.StringUtil;

/**
 * 正規表現を解析するクラス。以下の処理を順次行う。
 * <ol>
 *   <li>文字列に対して正規表現を適用し、グループを検出する。</li>
 *   <li>検出したグループごとに、プロセッサが処理対象とするかを判定する。</li>
 *   <li>処理対象となったグループを、オブジェクトのフィールドにセットする。</li>
 * </ol>
 */
public class RegexProcessor {
    /**
     * Set by the first successful constructor and shared by all instances; it stays null until
     * then.
     */
    private static InputSequenceProcessor processor;
    /** フィルタキャッシュ */
    private static MethodCache filterCache;
    /** フィールドキャッシュ */
    private static FieldCache fieldCache;

    /** 共通ライブラリに必要なバージョン */
    private static final int requireCommonVersion = 1301;
    /** ステータス */
    private static RUN_STATE STATE = RUN_STATE.SLEEP;

    /** コンストラクタ */
    public RegexProcessor() {
        // The required version is the requireCommonVersion constant; both it and the version in
        // use are formatted into the error message.
        boolean isValidVersion = CommonToolsVersionCheck.isValidVersion(requireCommonVersion);
        if (isValidVersion == false) {
            int toolVersion = CommonToolsVersionCheck.getToolsVersion();
            String message = StringUtil.format("CommonToolsのバージョンが古いためライブラリを使用できません:[要求Ver:{}][使用Ver:{}]",
                    CommonToolsVersionCheck.getToolsVersionString(requireCommonVersion),
                    CommonToolsVersionCheck.getToolsVersionString(toolVersion));
            // Throwing here stops construction before any plugin is loaded or any static field is
            // set.
            throw new RuntimeException(message);
        }

        // STATE is static, so plugins load only once per class loader; later constructors skip
        // this block and reuse the fields set here.
        if (STATE.equals(RUN_STATE.SLEEP)) {
            PluginLoader loader = new PluginLoader();
            loader.loadPlugin(JAutoRegexerSettings.class);
            loader.loadPlugin(CachePlugin.class);
            loader.loadPlugin(ParserPlugin.class);
            loader.loadPlugin(ProcessorPlugin.class);
            // The caches and processor are fetched only after all four plugin kinds have been
            // loaded.
            filterCache = CacheManager.getMethodCache();
            fieldCache = CacheManager.getFieldCache();

            processor = AutoInputSequenceProcessor.getInstance();

            // Marked RUNNING only after every static field is set, so the next constructor skips
            // the load.
            STATE = RUN_STATE.RUNNING;
        }
    }

    /**
     * <p>
     * {@link RegexProcessor#process}の主処理
     * </p>
     *
     * @param cls 解析対象クラスオブジェクト
     * @param source 処理対象文字列
     */
    public <T> List<T> process(String source, Class<T> cls) {
        // A null source or class gives an empty list instead of an exception.
        List<T> resultList = new ArrayList<T>();
        if (source == null) {
            return resultList;
        }
        if (cls == null) {
            return resultList;
        }

        try {
            // A class without @Regex makes this throw RegexPatternException, which is caught below
            // and gives an empty list.
            Pattern pattern = RegexPatternFactory.createPattern(cls);
            Matcher matcher = pattern.matcher(source);
            // Maps each group index to the fields bound to that group.
            Map<Integer, List<Field>> fieldMap = fieldCache.getTargetFieldList(cls);
            // Each find resumes after the previous match. For example, the pattern (\d+) over
            // "a1b22" gives two instances, whose group 1 holds "1" and then "22".
            while (matcher.find()) {
                // Needs an accessible no-argument constructor; otherwise the exceptions caught
                // below end the loop.
                T instance = cls.newInstance();
                for (Map.Entry<Integer, List<Field>> entry : fieldMap.entrySet()) {
                    // Same list as entry.getValue().
                    List<Field> fieldList = fieldMap.get(entry.getKey());
                    // A group index above the pattern's group count makes matcher.group throw
                    // IndexOutOfBoundsException, which is not caught here. A group that did not
                    // take part in the match yields null, which accept receives as is.
                    for (Field targetField : fieldList) {
                        // 正規表現で指定したグループ単位でマッチング結果が取れていること
                        String inputSequence = matcher.group(entry.getKey());
                        StringUtil.format("class[{}] source[{}] regex[{}] inputSequence[{}]",
                                cls.getCanonicalName(),
                                source,
                                pattern.toString(),
                                inputSequence);
                        // 変数に入れることが"のみ"認められた場合、変数の格納処理をする
                        // それ以外は、あくまで入力列のみの取得とする。
                        if (processor.accept(targetField, inputSequence)) {
                            // The processor writes the converted group text into the instance's
                            // field.
                            processor.process(targetField, instance, inputSequence);
                        }
                    }
                }
                // Added even when no field accepted its input, so every match gives one element.
                resultList.add(instance);
            }
            return resultList;
        } catch (PatternSyntaxException e) {
            // Instances built before the failure stay in the list, so the caller can get a partial
            // result.
            e.printStackTrace();
            return resultList;
        } catch (InstantiationException e) {
            e.printStackTrace();
            return resultList;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return resultList;
        } catch (RegexPatternException e) {
            e.printStackTrace();
            return resultList;
        }
    }

    /**
     * <p>
     * 文字列をひとくくりにして適用可能なクラス向けの主処理
     * </p>
     *
     * @param cls
     * @param source
     */
    public <T> T processBySingle(String source, Class<T> cls) {
        try {
            // A null class gives null. A null source gives a freshly built instance without any
            // matching.
            if (cls == null) {
                return null;
            }
            // Default result, returned whenever nothing matches.
            T result = cls.newInstance();
            if (source == null) {
                return result;
            }

            // アノテーションがある場合
            if (cls.isAnnotationPresent(Regex.class)) {
                // Only the first match is used; any later matches in the source are ignored.
                Pattern pattern = RegexPatternFactory.createPattern(cls);
                Matcher matcher = pattern.matcher(source);
                Map<Integer, List<Field>> fieldMap = fieldCache.getTargetFieldList(cls);
                // On no match, the instance from the start is returned unchanged.
                if (matcher.find()) {
                    T instance = cls.newInstance();
                    for (Map.Entry<Integer, List<Field>> entry : fieldMap.entrySet()) {
                        List<Field> fieldList = fieldMap.get(entry.getKey());
                        for (Field targetField : fieldList) {
                            // 正規表現で指定したグループ単位でマッチング結果が取れていること
                            String inputSequence = matcher.group(entry.getKey());
                            // 変数に入れることが"のみ"認められた場合、変数の格納処理をする
                            // それ以外は、あくまで入力列のみの取得とする。
                            if (processor.accept(targetField, inputSequence)) {
                                processor.process(targetField, instance, inputSequence);
                            }
                        }
                    }
                    result = instance;
                    return result;
                } else {
                    return result;
                }
                // アノテーションがなく、対象がStringの場合は空文字を返す
            } else if (result.getClass().getCanonicalName().equals("java.lang.String")) {
                // A String target without @Regex always gives the empty string.
                result = (T) "";
                return result;
            } else {
                // Other classes without @Regex are returned just as their constructor built them.
                return result;
            }
        } catch (InstantiationException e) {
            // Unlike process, every caught failure here gives null.
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (RegexPatternException e) {
            e.printStackTrace();
            return null;
        }
    }
}
