/*
 * Runs a manual smoke test of the logging adaptors: main calls test001, which calls test001sub. It
 * takes the adaptor from CommonLogger, derives one logger for this class and two named ones, then
 * writes each level once with placeholder formatting and once with a pre-formatted message plus an
 * SQLException. Output lands wherever the adaptor's backend sends it; nothing is checked.
 */
package org.galnelia.nuda.logger;

import java.sql.SQLException;

import org.galnelia.nuda.tools.util.StringUtil;

/**
 * <p>ロガーのテストクラスです。</p>
 */
public class Test {

    /**
     * @param args 引数
     */
    public static void main(String[] args) {
        // ログ－のテストを実行します。
        test001();
    }

    /**
     * <p>テストを実行するメソッドです。</p>
     */
    public static void test001() {
        test001sub();
    }

    /**
     * <p>サンドボックスメソッドです。</p>
     */
    public static void test001sub() {
        // ロガーの初期化
        LoggerAdaptor logger = CommonLogger.getLoggerAdaptor();
        // With the SLF4J adaptor this becomes the logger named by Test's canonical class name.
        logger = logger.getLogger(Test.class); // このクラスのロガーを取得
        LoggerAdaptor loggerB = logger.getLogger("Logger-002"); // 新しいロガーを取得
        LoggerAdaptor loggerC = logger.getLogger("Logger-003"); // 新しいロガーを取得
        
        logger.info("{}/{}", "test001", "test002");
        logger.info("{}", "");

        Exception exception = new SQLException("SQLエラー");
        String message = null;
        
        // The Throwable overloads take no parameters, so the message is formatted beforehand with
        // the same pattern.
        message = StringUtil.format("TRACE !   {}/{}", "test001", "test002");
        logger.trace("TRACE !   {}/{}", "test001", "test002");
        loggerB.trace(message, exception);
        
        message = StringUtil.format("DEBUG !   {}/{}", "test001", "test002");
        logger.debug("DEBUG !   {}/{}", "test001", "test002");
        logger.debug(message, exception);
        
        message = StringUtil.format("INFO !   {}/{}", "test001", "test002");
        logger.info("INFO   !   {}/{}", "test001", "test002");
        logger.info(message, exception);
        loggerB.info("{}", "テスト！！！");
        
        message = StringUtil.format("WARN !   {}/{}", "test001", "test002");
        logger.warn("WARN   !   {}/{}", "test001", "test002");
        loggerC.warn(message, exception);
        
        message = StringUtil.format("ERROR !   {}/{}", "test001", "test002");
        logger.error("ERROR !   {}/{}", "test001", "test002");
        logger.error(message, exception);
        
        message = StringUtil.format("FATAL !   {}/{}", "test001", "test002");
        logger.fatal("FATAL !   {}/{}", "test001", "test002");
        logger.fatal(message, exception);

    }
}
