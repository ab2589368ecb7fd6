/*
 * Routes logging calls to log4j's Logger through reflection, so log4j is never referenced directly
 * in the code. The first constructor call resolves the Logger class and fills the static Method
 * handles for getLogger and for each level's message form and message-plus-Throwable form; every
 * instance shares these handles. Each instance then holds its own log4j logger, obtained by
 * invoking the static getLogger with a name. Every level method checks that the shared handle and
 * its own logger both exist, formats the message where needed, and invokes the matching handle,
 * printing any reflection failure instead of throwing it.
 */
package org.galnelia.nuda.logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.galnelia.nuda.reflect.ClassLoaderUtil;
import org.galnelia.nuda.tools.util.StringUtil;

/**
 * ログアクセスのためのアダプター<br />
 * log4jのAPIをリフレクション経由で使ってログ出力します。<br/>
 *
 */
public class LOG4JLoggerAdaptor implements LoggerAdaptor {

    /**
     * Loggerクラスへの参照<br />
     * これがnullの場合、このクラスがresolveされていない。<br />
     */
    private static Class<?> loggerClass = null;

    /**
     * Handle for the static Logger.getLogger(String). createLoggerObject invokes it with a null
     * target, and while it is null every level method returns without logging.
     */
    private static Method getLogger = null;

    /**
     * Handles for the level methods that take only a message; each T-suffixed partner takes a
     * message and a Throwable. initLoggerContainer sets all of them once, and the level methods
     * read them without locking.
     */
    private static Method debug = null;
    private static Method debugT = null;

    private static Method info = null;
    private static Method infoT = null;

    private static Method error = null;
    private static Method errorT = null;

    private static Method warn = null;
    private static Method warnT = null;

    private static Method fatal = null;
    private static Method fatalT = null;

    /**
     * This instance's log4j logger, held as Object because its class is only known through
     * reflection; it stays null if the getLogger invocation failed.
     */
    private Object logger = null;

    /**
     * このクラスのインスタンスを生成します<br />
     * ロガークラスが解決できない場合、IllegalStateExceptionをスローします<br />
     */
    public LOG4JLoggerAdaptor() {
        // A non-null loggerClass is the resolved flag. The class lookup and the method lookup run
        // only for the first instance created, under the class lock, so no other instance sees
        // the flag before the handles are filled.
        synchronized (LOG4JLoggerAdaptor.class) {
            if (loggerClass == null) {
                loggerClass = this.getLoggerClass();
                if (loggerClass == null) {
                    // loggerClass is still null on this path, so a later constructor call tries
                    // the class lookup again instead of reusing this failure.
                    String message = StringUtil.format("以下のクラスが見つかりませんでした[{}]", this.getLoggerClassName());
                    throw new IllegalStateException(message);
                }
                this.initLoggerContainer();
            }
        }

        // Runs outside the lock; it reads the shared getLogger handle filled above and writes only
        // this instance's own logger field.
        this.createLoggerObject("default");
    }

    /**
     * このクラスのインスタンスを生成します<br />
     * ロガークラスが解決できない場合、IllegalStateExceptionをスローします<br />
     *
     * @param loggerName
     *            name of logger instance.
     */
    public LOG4JLoggerAdaptor(final String loggerName) {
        // Only the very first instance resolves the class. Every instance creates its own logger.
        synchronized (LOG4JLoggerAdaptor.class) {
            if (loggerClass == null) {
                loggerClass = this.getLoggerClass();
                if (loggerClass == null) {
                    String message = StringUtil.format("以下のクラスが見つかりませんでした[{}]", this.getLoggerClassName());
                    throw new IllegalStateException(message);
                }
                this.initLoggerContainer();
            }
        }
        // Same as the no-argument constructor, except that the caller's name replaces "default".
        this.createLoggerObject(loggerName);
    }

    /**
     * コンテナを初期化します<br />
     */
    private void initLoggerContainer() {

        // Both constructors assign loggerClass just before calling this method, so the lookups
        // below run against a resolved class.
        if (loggerClass != null) {
            try {
                // getDeclaredMethod finds getLogger because Logger declares it itself; it is
                // static, which is why the invocation passes a null target.
                getLogger = loggerClass.getDeclaredMethod("getLogger", String.class);

                // The level methods are looked up on log4j's Category, the superclass that
                // declares them, so the handles apply to the Logger objects that getLogger
                // returns.
                Class<?> category = Class.forName("org.apache.log4j.Category");

                // getMethod here and getDeclaredMethod below both find the public debug methods,
                // because Category declares them directly.
                debug = category.getMethod("debug", Object.class);
                debugT = category.getDeclaredMethod("debug", Object.class, Throwable.class);

                info = category.getDeclaredMethod("info", Object.class);
                infoT = category.getDeclaredMethod("info", Object.class, Throwable.class);

                error = category.getDeclaredMethod("error", Object.class);
                errorT = category.getDeclaredMethod("error", Object.class, Throwable.class);

                warn = category.getDeclaredMethod("warn", Object.class);
                warnT = category.getDeclaredMethod("warn", Object.class, Throwable.class);

                fatal = category.getDeclaredMethod("fatal", Object.class);
                fatalT = category.getDeclaredMethod("fatal", Object.class, Throwable.class);

            } catch (SecurityException e) {
                // Failures are printed and swallowed. Handles assigned before the failing lookup
                // keep their values and later ones stay null, and since loggerClass is already
                // set, no later constructor repeats the lookup.
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getRecommendVersion()
     */
    @Override
    public String getRecommendVersion() {
        return "1.3";
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLoggerClassName()
     */
    @Override
    public String getLoggerClassName() {
        // This one name drives both the class lookup in getLoggerClass and the not-found message
        // in the constructors.
        return "org.apache.log4j.Logger";
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLoggerClass()
     */
    @Override
    public Class<?> getLoggerClass() {
        // isClassDefined is checked first, and the catch still maps a failed Class.forName to
        // null; the constructors turn that null into an IllegalStateException.
        if (ClassLoaderUtil.isClassDefined(this.getLoggerClassName())) {
            try {
                return Class.forName(this.getLoggerClassName());
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        return null;
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLogger(java.lang.String)
     */
    @Override
    public LoggerAdaptor getLogger(final String loggerName) {
        // The constructor fills the shared reflection handles when needed and creates the logger.
        return new LOG4JLoggerAdaptor(loggerName);
    }

    /**
     * ロガーのインスタンスを生成します。<br />
     *
     * @param loggerName
     *            name of logger instance.
     */
    private void createLoggerObject(final String loggerName) {
        try {
            // A null target is passed because getLogger is static. If the invocation throws, the
            // exception is dropped and this.logger stays null, which makes every level method of
            // this instance do nothing.
            this.logger = getLogger.invoke(null, loggerName);
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLogger(java.lang.Class)
     */
    @Override
    public LoggerAdaptor getLogger(final Class<?> targetClass) {
        // getCanonicalName is null for anonymous and local classes, which are named by their binary
        // name, e.g. a.b.Outer$1. Otherwise the logger is named by the dotted class name, e.g.
        // org.galnelia.nuda.logger.NOPLoggerAdaptor.
        String className = targetClass.getCanonicalName();
        if (className == null) {
            className = targetClass.getName();
        }

        // Delegates to the name-based overload, so each call builds a new adaptor and performs a
        // new log4j getLogger call.
        return this.getLogger(className);
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#trace(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void trace(final String format, final Object... params) {
        // Both checks are needed: getLogger is null when the shared lookup never reached it, and
        // this.logger is null when this instance's getLogger invocation failed. In either case
        // nothing is formatted or logged.
        if (getLogger == null || this.logger == null) {
            return;
        }

        // StringUtil.format fills params into format before the call, so formatting is done even
        // if log4j then drops the message because of its level.
        String message = StringUtil.format(format, params);

        try {
            // TRACE has no handle of its own here; it goes through the debug handle, so trace
            // messages reach log4j at its DEBUG level.
            debug.invoke(this.logger, message);

        } catch (IllegalArgumentException e) {
            // InvocationTargetException wraps an exception thrown inside log4j. All three
            // exceptions are printed to standard error and not rethrown, so a logging failure
            // never reaches the caller.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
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
        if (getLogger == null || this.logger == null) {
            return;
        }

        try {
            // The Throwable form of trace likewise uses the debug-with-Throwable handle, and
            // message is passed as given, without formatting.
            debugT.invoke(this.logger, message, t);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#debug(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void debug(final String format, final Object... params) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        String message = StringUtil.format(format, params);

        try {
            // Uses the same handle as trace(String, Object...), so the two methods make an
            // identical log4j call.
            debug.invoke(this.logger, message);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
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
        if (getLogger == null || this.logger == null) {
            return;
        }

        try {
            // Shared with trace(String, Throwable); the Throwable goes to log4j as the second
            // argument.
            debugT.invoke(this.logger, message, t);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#info(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void info(final String format, final Object... params) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        String message = StringUtil.format(format, params);

        try {
            // Invoked on this instance's logger with the preformatted string as the single Object
            // argument.
            info.invoke(this.logger, message);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#info(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void info(final String message, final Throwable t) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        try {
            infoT.invoke(this.logger, message, t);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#warn(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void warn(final String format, final Object... params) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        String message = StringUtil.format(format, params);

        try {
            // Same guard, formatting and error handling as trace, with the warn handle.
            warn.invoke(this.logger, message);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#warn(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void warn(final String message, final Throwable t) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        try {
            warnT.invoke(this.logger, message, t);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#error(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void error(final String format, final Object... params) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        String message = StringUtil.format(format, params);

        try {
            // Failures while logging an error are printed in the same way and are not rethrown to
            // the caller.
            error.invoke(this.logger, message);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#error(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void error(final String message, final Throwable t) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        try {
            errorT.invoke(this.logger, message, t);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#fatal(java.lang.String,
     * java.lang.Object[])
     */
    @Override
    public void fatal(final String format, final Object... params) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        String message = StringUtil.format(format, params);

        try {
            // fatal follows the same pattern as the other levels and uses its own handle.
            fatal.invoke(this.logger, message);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LoggerAdaptor#fatal(java.lang.String,
     * java.lang.Throwable)
     */
    @Override
    public void fatal(final String message, final Throwable t) {
        if (getLogger == null || this.logger == null) {
            return;
        }

        try {
            fatalT.invoke(this.logger, message, t);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
