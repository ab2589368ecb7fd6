/*
 * An InputSequenceProcessor that accepts every field and input but changes nothing.
 */
package org.galnelia.nuda.tools.regex.processors;

import java.lang.reflect.Field;

/**
 * <p>
 * 何もしない。
 * </p>
 */
public class NOPInputSequenceProcessor implements InputSequenceProcessor {
    /** {@inheritDoc} */
    @Override
    public boolean accept(Field field, String inputSequence) {
        // Every input is accepted, so callers always call process, which does nothing.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void process(Field field, Object result, String inputSequence) {
    }
}
