/*
 * Puts java.util.logging.Logger behind LoggerAdaptor: each instance holds one named Logger, and
 * getLogger() makes new adaptors by name or by class. The level methods map onto JDK levels
 * through two private log helpers, one that formats parameters and one that attaches a Throwable.
 */
package org.galnelia.nuda.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.galnelia.nuda.reflect.ClassLoaderUtil;
import org.galnelia.nuda.tools.util.StringUtil;

/**
 * <p>java.util.loggingを利用したLoggerのアダプタクラスです。</p>
 * TRACEはFINEST、DEBUGはFINE、WARNはWARNING、ERRORとFATALはSEVEREに出力します。
 */
public class JDKLoggerAdaptor implements LoggerAdaptor {

    /** ロガー名 */
    private final String loggerName;

    /** ロガー */
    private final Logger logger;

    /**
     * コンストラクタ。ロガー名は"default"です。
     */
    public JDKLoggerAdaptor() {
        this("default");
    }

    /**
     * ロガーのコンストラクタです。
     * @param loggerName ロガー名
     */
    public JDKLoggerAdaptor(String loggerName) {
        this.loggerName = loggerName;
        // Logger.getLogger returns the same JDK logger for the same name, so adaptors created with
        // equal names share level and handlers.
        this.logger = Logger.getLogger(loggerName);
    }

    @Override
    public String getRecommendVersion() {
        return "1.6";
    }

    @Override
    public String getLoggerClassName() {
        return "java.util.logging.Logger";
    }

    @Override
    public Class<?> getLoggerClass() {
        // Returns Logger.class only when the named class can be loaded through ClassLoaderUtil,
        // and null otherwise.
        if (ClassLoaderUtil.isClassDefined(this.getLoggerClassName())) {
            return Logger.class;
        }
        return null;
    }

    @Override
    public LoggerAdaptor getLogger(String loggerName) {
        return new JDKLoggerAdaptor(loggerName);
    }

    @Override
    public LoggerAdaptor getLogger(Class<?> targetClass) {
        String className = targetClass.getCanonicalName();
        // The canonical name is null for anonymous and local classes, so the binary name, such as
        // Outer$1, is used instead.
        if (className == null) {
            className = targetClass.getName();
        }
        return this.getLogger(className);
    }

    /**
     * 書式化してログを出力します。
     */
    private void log(Level level, String format, Object... params) {
        // The level is checked first so that StringUtil.format does not run for messages that
        // would be dropped.
        if (this.logger.isLoggable(level)) {
            // The logger name is passed as the source class, and no source method is given.
            this.logger.logp(level, this.loggerName, null, StringUtil.format(format, params));
        }
    }

    /**
     * 例外付きでログを出力します。
     */
    private void log(Level level, String message, Throwable t) {
        // There is no pre-check here because Logger.logp checks the level itself.
        this.logger.logp(level, this.loggerName, null, message, t);
    }

    @Override
    public void trace(String format, Object... params) {
        log(Level.FINEST, format, params);
    }

    @Override
    public void trace(String message, Throwable t) {
        log(Level.FINEST, message, t);
    }

    @Override
    public void debug(String format, Object... params) {
        log(Level.FINE, format, params);
    }

    @Override
    public void debug(String message, Throwable t) {
        log(Level.FINE, message, t);
    }

    @Override
    public void info(String format, Object... params) {
        log(Level.INFO, format, params);
    }

    @Override
    public void info(String message, Throwable t) {
        log(Level.INFO, message, t);
    }

    @Override
    public void warn(String format, Object... params) {
        log(Level.WARNING, format, params);
    }

    @Override
    public void warn(String message, Throwable t) {
        log(Level.WARNING, message, t);
    }

    @Override
    public void error(String format, Object... params) {
        log(Level.SEVERE, format, params);
    }

    @Override
    public void error(String message, Throwable t) {
        log(Level.SEVERE, message, t);
    }

    @Override
    public void fatal(String format, Object... params) {
        // FATAL and ERROR both map to SEVERE, so the JDK output does not tell them apart.
        log(Level.SEVERE, format, params);
    }

    @Override
    public void fatal(String message, Throwable t) {
        log(Level.SEVERE, message, t);
    }
}
