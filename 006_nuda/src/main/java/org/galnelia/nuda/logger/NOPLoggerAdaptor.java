/*
 * Logs without any logging library: each formatted level method prints one line to standard
 * output, made of a timestamp, a level tag and the formatted message. The methods that take a
 * Throwable print nothing, and the query and factory methods all return null, so this adaptor
 * carries no name, no version and no backing class.
 */
package org.galnelia.nuda.logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.galnelia.nuda.tools.util.StringUtil;

/**
 * ログアクセスのためのアダプター<br />
 * ロガーAPIを使わず、標準出力にログを出力する簡易logger実装です。
 *
 *
 */
public class NOPLoggerAdaptor implements LoggerAdaptor {

    /**
     * このクラスのインスタンスを生成します<br />
     */
    public NOPLoggerAdaptor() {

    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getRecommendVersion()
     */
    @Override
    public String getRecommendVersion() {
        // No logger implementation backs this adaptor, so no version is reported.
        return null;
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLoggerClassName()
     */
    @Override
    public String getLoggerClassName() {
        // There is no backing logger class, so this returns null as well.
        return null;
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLoggerClass()
     */
    @Override
    public Class<?> getLoggerClass() {
        // Null is the result the interface gives for a logger class that cannot be resolved.
        return null;
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLogger(java.lang.String)
     */
    @Override
    public LoggerAdaptor getLogger(final String loggerName) {
        // The name is ignored and no adaptor is created; the caller receives null.
        return null;
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLogger(java.lang.Class)
     */
    @Override
    public LoggerAdaptor getLogger(final Class<?> targetClass) {
        // As with the name-based overload, targetClass is ignored and null is returned.
        return null;
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#trace(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void trace(final String format, final Object... params) {

        // The caller's params are filled into format first, and the result becomes the last part
        // of the printed line.
        String message = StringUtil.format(format, params);
        // A new SimpleDateFormat is made per call because its instances are not thread-safe. The
        // HH field is the 24-hour clock, so 13:30 prints as 13:30.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // The timestamp is the current time in the JVM's default time zone, rendered with the
        // pattern above.
        String d = sdf.format(new Date(System.currentTimeMillis()));
        // Three placeholders take the time, the tag and the message in that order; for example,
        // format "count={}" with param 3 prints [<time>][TRACE] count=3.
        String message0 = StringUtil.format("[{}][{}] {}", d, "TRACE", message);
        // Every level prints to standard output, including ERROR and FATAL, and no level is
        // filtered out.
        System.out.println(message0);

    }

    /*
     * (非 Javadoc)
     *
     * @see
     * org.galnelia.nuda.logger.LoggerAdaptor#trace(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void trace(final String message, final Throwable t) {
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#debug(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void debug(final String format, final Object... params) {

        // Same steps as trace, with the DEBUG tag.
        String message = StringUtil.format(format, params);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String d = sdf.format(new Date(System.currentTimeMillis()));
        String message0 = StringUtil.format("[{}][{}] {}", d, "DEBUG", message);
        System.out.println(message0);
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * org.galnelia.nuda.logger.LoggerAdaptor#debug(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void debug(final String message, final Throwable t) {
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#info(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void info(final String format, final Object... params) {
        String message = StringUtil.format(format, params);
        // A new formatter is created on each call, as in trace, so calls never share formatter
        // state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String d = sdf.format(new Date(System.currentTimeMillis()));
        String message0 = StringUtil.format("[{}][{}] {}", d, "INFO", message);
        System.out.println(message0);
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * org.galnelia.nuda.logger.LoggerAdaptor#info(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void info(final String message, final Throwable t) {
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#warn(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void warn(final String format, final Object... params) {
        String message = StringUtil.format(format, params);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String d = sdf.format(new Date(System.currentTimeMillis()));
        // The tag is the only part that differs between levels; WARN lines otherwise match TRACE
        // lines exactly.
        String message0 = StringUtil.format("[{}][{}] {}", d, "WARN", message);
        System.out.println(message0);
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * org.galnelia.nuda.logger.LoggerAdaptor#warn(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void warn(final String message, final Throwable t) {
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#error(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void error(final String format, final Object... params) {
        String message = StringUtil.format(format, params);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String d = sdf.format(new Date(System.currentTimeMillis()));
        // ERROR lines go to standard output like the lines of every other level.
        String message0 = StringUtil.format("[{}][{}] {}", d, "ERROR", message);
        System.out.println(message0);
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * org.galnelia.nuda.logger.LoggerAdaptor#error(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void error(final String message, final Throwable t) {
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#fatal(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void fatal(final String format, final Object... params) {
        String message = StringUtil.format(format, params);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String d = sdf.format(new Date(System.currentTimeMillis()));
        // FATAL uses the same line layout; nothing stops or alters the program after printing.
        String message0 = StringUtil.format("[{}][{}] {}", d, "FATAL", message);
        System.out.println(message0);
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * org.galnelia.nuda.logger.LoggerAdaptor#fatal(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void fatal(final String message, final Throwable t) {
    }

}
