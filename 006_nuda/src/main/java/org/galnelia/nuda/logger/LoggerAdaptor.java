package org.galnelia.nuda.logger;

/**
 * ログアクセスのためのアダプター<br />
 *
 */
public interface LoggerAdaptor {

    /**
     * このLoggerAdapterで推奨するログ実装のバージョンを返します。
     *
     * @return version string.
     */
    String getRecommendVersion();

    /**
     * このLogAdapterが依存するロガーの実装クラス名を返します。<br />
     *
     * @return full qualified class name of logger class.(delimited dot)
     */
    String getLoggerClassName();

    /**
     * このLogAdapterが依存するロガーの実装クラスを返します。<br /><br />
     *
     * クラスが解決できなかった場合、nullを返します。<br />
     *
     * @return logger class.
     */
    Class<?> getLoggerClass();

    /**
     * ロガーを加工し、取得します。<br />
     *
     * @param loggerName
     *            name of logger.
     *
     * @return LoggerAdaptor instance.
     */
    LoggerAdaptor getLogger(String loggerName);

    /**
     * ロガーを加工し、取得します。<br />
     *
     * @param targetClass
     *            target class for logging.
     *
     * @return LoggerAdaptor instance.
     */
    LoggerAdaptor getLogger(Class<?> targetClass);

    /**
     * ログレベルTRACEのログを出力します。<br />
     *
     * @param format
     *            format of log message.
     * @param params
     *            param of log message.
     */
    void trace(String format, Object... params);

    /**
     * ログレベルTRACEのログを出力します。<br />
     *
     * @param message log message.
     * @param t cause exception.
     */
    void trace(String message, Throwable t);

    /**
     * ログレベルDEBUGのログを出力します。<br />
     *
     * @param format
     *            format of log message.
     * @param params
     *            param of log message.
     */
    void debug(String format, Object... params);

    /**
     * ログレベルDEBUGのログを出力します。<br />
     *
     * @param message log message.
     * @param t cause exception.
     */
    void debug(String message, Throwable t);

    /**
     * ログレベルINFOのログを出力します。<br />
     *
     * @param format
     *            format of log message.
     * @param params
     *            param of log message.
     */
    void info(String format, Object... params);

    /**
     * ログレベルINFOのログを出力します。<br />
     *
     * @param message log message.
     * @param t cause exception.
     */
    void info(String message, Throwable t);

    /**
     * ログレベルWARNのログを出力します。<br />
     *
     * @param format
     *            format of log message.
     * @param params
     *            param of log message.
     */
    void warn(String format, Object... params);

    /**
     * ログレベルWARNのログを出力します。<br />
     *
     * @param message log message.
     * @param t cause exception.
     */
    void warn(String message, Throwable t);

    /**
     * ログレベルERRORのログを出力します。<br />
     *
     * @param format
     *            format of log message.
     * @param params
     *            param of log message.
     */
    void error(String format, Object... params);

    /**
     * ログレベルERRORのログを出力します。<br />
     *
     * @param message log message.
     * @param t cause exception.
     */
    void error(String message, Throwable t);

    /**
     * ログレベルFATALのログを出力します。<br />
     *
     * @param format
     *            format of log message.
     * @param params
     *            param of log message.
     */
    void fatal(String format, Object... params);

    /**
     * ログレベルFATALのログを出力します。<br />
     *
     * @param message log message.
     * @param t cause exception.
     */
    void fatal(String message, Throwable t);
}
