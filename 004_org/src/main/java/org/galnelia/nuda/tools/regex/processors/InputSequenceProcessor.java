package org.galnelia.nuda.tools.regex.processors;

import java.lang.reflect.Field;

/**
 * <p>
 * 入力列を処理するクラスは、本インターフェースを実装すること
 * </p>
 */
public interface InputSequenceProcessor {
    /**
     * <p>
     * 自分自身でこの入力列を処理すべきものか判定する。
     * </p>
     * 
     * @param field
     * @param inputSequence
     * @return
     * @see org.galnelia.nuda.tools.regex.RegexProcessor#process
     */
    public abstract boolean accept(Field field, String inputSequence);

    /**
     * <p>
     * 入力列の処理を行う
     * </p>
     * 
     * @param field
     * @param result
     * @param inputSequence
     * @see org.galnelia.nuda.tools.regex.RegexProcessor#process
     */
    public abstract void process(Field field, Object result, String inputSequence);
}
