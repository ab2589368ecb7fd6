/*
 * Fills a field whose declared type carries @Regex by parsing the input with that type's own
 * pattern through a new RegexProcessor. The object that is produced is then stored in the field,
 * and init() registers the instance with AutoInputSequenceProcessor.
 */
package org.galnelia.nuda.tools.regex.processors;

import java.lang.reflect.Field;

import org.galnelia.nuda.tools.regex.RegexProcessor;
import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.plugins.ProcessorPlugin;

/**
 * <p>
 * 入力列をRegexアノテーションの付いた型の変数に、その型の正規表現で解析して格納する。
 * </p>
 */
public class RegexInputSequenceProcessor implements ProcessorPlugin {
    /** 初期化処理 */
    @Override
    public void init() {
        AutoInputSequenceProcessor.addProcessor(this);
    }

    /** {@inheritDoc} */
    @Override
    public boolean accept(Field field, String inputSequence) {
        // The annotation is looked up on the field's declared type, not on the field itself.
        return inputSequence != null && field.getType().isAnnotationPresent(Regex.class);
    }

    /** {@inheritDoc} */
    @Override
    public void process(Field field, Object result, String inputSequence) {
        // RegexProcessorはプラグインのロード後に生成すること(ロード中に生成すると再帰する)
        // マッチしない場合は、その型の初期状態のインスタンスが格納される
        try {
            field.set(result, new RegexProcessor().processBySingle(inputSequence, field.getType()));
        } catch (IllegalAccessException e) {
            // An access failure is only printed, and the field keeps its previous value.
            e.printStackTrace();
        }
    }
}
