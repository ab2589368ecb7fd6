/*
 * Copies a captured group string unchanged into a field declared exactly as String, after
 * registering itself with AutoInputSequenceProcessor in init().
 */
package org.galnelia.nuda.tools.regex.processors;

import java.lang.reflect.Field;

import org.galnelia.nuda.tools.regex.plugins.ProcessorPlugin;

/**
 * <p>
 * 入力列をString型の変数にそのまま格納する。
 * </p>
 */
public class StringInputSequenceProcessor implements ProcessorPlugin {
    /** 初期化処理 */
    @Override
    public void init() {
        AutoInputSequenceProcessor.addProcessor(this);
    }

    /** {@inheritDoc} */
    @Override
    public boolean accept(Field field, String inputSequence) {
        // マッチに参加しなかったグループ(null)は受け入れず、変数は初期値のままとする
        return inputSequence != null && field.getType() == String.class;
    }

    /** {@inheritDoc} */
    @Override
    public void process(Field field, Object result, String inputSequence) {
        try {
            field.set(result, inputSequence);
        } catch (IllegalAccessException e) {
            // An access failure is only printed, so the field keeps its previous value and no
            // error reaches the caller.
            e.printStackTrace();
        }
    }
}
