/*
 * Dispatches a field and its input string to the first registered InputSequenceProcessor that
 * accepts them. The single instance is kept in ME, and the processors are kept in a static list in
 * registration order. Processors join through addProcessor, as ListRegexInputSequenceProcessor
 * does from init. accept asks whether any processor would take the input, and process runs only
 * the first that accepts, so registration order decides which of two overlapping processors wins.
 */
package org.galnelia.nuda.tools.regex.processors;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 入力列プロセッサの自動選択。
 * </p>
 * 登録済みプロセッサのうち、最初に受け入れ可能と判断したプロセッサで入力列を処理する。<br>
 * 各プロセッサは、init()にてAutoInputSequenceProcessor#addProcessor()を用いて登録する。
 */
public class AutoInputSequenceProcessor implements InputSequenceProcessor {
    /** シングルトン */
    private static final AutoInputSequenceProcessor ME = new AutoInputSequenceProcessor();

    /** 登録済みプロセッサの保持リスト(登録順) */
    private static List<InputSequenceProcessor> processors = new ArrayList<InputSequenceProcessor>();

    /**
     * コンストラクタ。インスタンスはgetInstance()を介して取得する。
     */
    private AutoInputSequenceProcessor() {
    }

    /**
     * @return AutoInputSequenceProcessorインスタンス
     */
    public static AutoInputSequenceProcessor getInstance() {
        return ME;
    }

    /**
     * プロセッサを追加する。nullは無視する。
     *
     * @param processor 入力列プロセッサ
     */
    public static void addProcessor(InputSequenceProcessor processor) {
        if (processor != null) {
            // Duplicates are not checked, so registering the same processor twice adds it twice.
            processors.add(processor);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean accept(Field field, String inputSequence) {
        // Stops at the first acceptance; an empty list gives false.
        for (InputSequenceProcessor processor : processors) {
            if (processor.accept(field, inputSequence)) {
                return true;
            }
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public void process(Field field, Object result, String inputSequence) {
        // 最初に受け入れ可能と判断したプロセッサのみが処理する
        for (InputSequenceProcessor processor : processors) {
            // When no processor accepts, process returns silently, so a caller that needs to tell
            // the cases apart has to call accept first.
            if (processor.accept(field, inputSequence)) {
                processor.process(field, result, inputSequence);
                return;
            }
        }
    }
}
