/*
 * Handles fields declared as List<T> where T carries the Regex annotation. accept checks that
 * shape, and process runs a new RegexProcessor over the whole input for T, appending every result
 * to the field's list. A null list is created and stored first. The class joins
 * AutoInputSequenceProcessor's dispatch by registering itself in init.
 */
package org.galnelia.nuda.tools.regex.processors;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.tools.regex.RegexProcessor;
import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.plugins.ProcessorPlugin;
import org.galnelia.nuda.tools.util.ReflectUtil;

/**
 * <p>
 * 入力列を要素型の正規表現で解析し、その全マッチをList&lt;Regexアノテーションの付いた型&gt;の変数に追加する。
 * </p>
 */
public class ListRegexInputSequenceProcessor implements ProcessorPlugin {
    /** 初期化処理 */
    @Override
    public void init() {
        AutoInputSequenceProcessor.addProcessor(this);
    }

    /** {@inheritDoc} */
    @Override
    public boolean accept(Field field, String inputSequence) {
        // getGenericType keeps the type argument that getType erases: getType checks for List
        // itself, and the generic type reaches T.
        Type type = field.getGenericType();
        // 型引数のないListは対象外とする
        if (inputSequence == null || field.getType() != List.class || !(type instanceof ParameterizedType)) {
            return false;
        }
        Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A wildcard or type-variable argument is not a Class and is refused; for example, List<?
        // extends Foo> fails even when Foo has the annotation.
        return element instanceof Class && ((Class<?>) element).isAnnotationPresent(Regex.class);
    }

    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("unchecked")
    public void process(Field field, Object result, String inputSequence) {
        try {
            // リストがnullの場合は生成して格納する
            List<Object> list = (List<Object>) field.get(result);
            if (list == null) {
                list = new ArrayList<Object>();
                // The new list is stored before anything is added, so the results end up in the
                // object's own field.
                field.set(result, list);
            }
            // RegexProcessorはプラグインのロード後に生成すること(ロード中に生成すると再帰する)
            list.addAll(new RegexProcessor().process(inputSequence, ReflectUtil.getParameterGenericType(field)));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
