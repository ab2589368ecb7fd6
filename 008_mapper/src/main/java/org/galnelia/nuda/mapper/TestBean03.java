/*
 * Any call to setTest throws IllegalStateException, so no value is ever stored.
 */
package org.galnelia.nuda.mapper;

/**
 * DaoHelperTest用のBeanです。列testのセッタが例外(メッセージ"error")を投げます。
 */
public class TestBean03 {

    public void setTest(String test) {
        throw new IllegalStateException("error");
    }
}
