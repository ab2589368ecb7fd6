package org.galnelia.nuda.mapper;

/**
 * DaoHelperTest用の生成できないBeanです(抽象クラスなのでnewInstanceがInstantiationExceptionになります)。
 */
public abstract class TestBean02 {
}
