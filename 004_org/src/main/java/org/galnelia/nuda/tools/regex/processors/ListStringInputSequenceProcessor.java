/*
 * Stores a captured group string into a field declared as List<String>, appending it to the list
 * already held by the field, or to a new ArrayList put into the field first. init() registers the
 * instance with AutoInputSequenceProcessor, and accept() decides for each field and input whether
 * process() applies.
 */
package org.galnelia.nuda.tools.regex.processors;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.tools.regex.plugins.ProcessorPlugin;

/**
 * <p>
 * 入力列をList&lt;String&gt;型の変数に追加する。
 * </p>
 */
public class ListStringInputSequenceProcessor implements ProcessorPlugin {
    /** 初期化処理 */
    @Override
    public void init() {
        AutoInputSequenceProcessor.addProcessor(this);
    }

    /** {@inheritDoc} */
    @Override
    public boolean accept(Field field, String inputSequence) {
        // The declared type must be exactly List, so fields typed as ArrayList or Collection are
        // rejected, and the first type argument must be String: List<String> passes, List<Integer>
        // fails.
        Type type = field.getGenericType();
        // 型引数のないListは対象外とする
        return inputSequence != null && field.getType() == List.class && type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class;
    }

    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("unchecked")
    public void process(Field field, Object result, String inputSequence) {
        try {
            // リストがnullの場合は生成して格納する
            List<String> list = (List<String>) field.get(result);
            if (list == null) {
                list = new ArrayList<String>();
                field.set(result, list);
            }
            // Each call appends one element, so repeated calls for the same field and object keep
            // the inputs in call order.
            list.add(inputSequence);
        } catch (IllegalAccessException e) {
            // An access failure is only printed, so the field stays unchanged and the caller sees
            // no error.
            e.printStackTrace();
        }
    }
}
