package org.galnelia.nuda.mapper;

/**
 * JDBCXMLInvocationHandlerTest用の@JDBCQueryを持たないインタフェースです。
 */
public interface TestInterface {
}
