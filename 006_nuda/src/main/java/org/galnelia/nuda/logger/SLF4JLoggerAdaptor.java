/*
 * Bridges the LoggerAdaptor interface to SLF4J purely through reflection, so nothing here links
 * against SLF4J when compiled. The first constructor call, under the class lock, loads
 * org.slf4j.Logger and org.slf4j.LoggerFactory, throws IllegalStateException if either is absent,
 * and caches the factory's getLogger and the Logger's debug, info, warn and error Method objects
 * in static fields shared by every instance. Each instance then calls getLogger to hold its own
 * SLF4J logger object, and each log method formats the text and invokes a cached Method on it.
 * Reflection failures are printed to standard error instead of thrown.
 */
package org.galnelia.nuda.logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.galnelia.nuda.reflect.ClassLoaderUtil;
import org.galnelia.nuda.tools.util.StringUtil;

/**
 * <p>SLF4Jを利用したLoggerのアダプタクラスです。</p>
 *
 */
public class SLF4JLoggerAdaptor implements LoggerAdaptor {

    /** 対応するLoggerのクラスオブジェクト */
    private static Class<?> loggerClass = null;

    /** 対応するLoggerFactoryのクラスオブジェクト */
    private static Class<?> loggerFactoryClass = null;

    /** getLoggerメソッドの操作コンテナ */
    private static Method getLogger = null;

    /** debugメソッドの操作コンテナ */
    private static Method debug = null;

    /** debugメソッドの操作コンテナ(スタックトレース付き) */
    private static Method debugT = null;

    /** infoメソッドの操作コンテナ */
    private static Method info = null;

    /** infoメソッドの操作コンテナ(スタックトレース付き) */
    private static Method infoT = null;

    /** warnメソッドの操作コンテナ */
    private static Method warn = null;

    /** warnメソッドの操作コンテナ(スタックトレース付き) */
    private static Method warnT = null;

    /** errorメソッドの操作コンテナ */
    private static Method error = null;

    /** errorメソッドの操作コンテナ(スタックトレース付き) */
    private static Method errorT = null;

    /**
     * SLF4J logger object for this instance, set by createLoggerObject; it stays null if the
     * reflective getLogger call fails, and then every log method does nothing.
     */
    private Object logger = null;

    /**
     * コンストラクタ
     */
    public SLF4JLoggerAdaptor() {
    	// Lookup runs only while both classes are still null, so after the first successful
    	// construction every instance shares the same static Method objects. It runs under the
    	// class lock, so no other instance sees the classes before the Method objects are set.
    	synchronized (SLF4JLoggerAdaptor.class) {
    		if (loggerClass == null && loggerFactoryClass == null) {
    			// このインスタンスが最初のインスタンスの場合は、全てのコンテナを初期化する。
    			loggerClass = getLoggerClass(); // SLF4Jのロガークラス初期化
    			loggerFactoryClass = getLoggerFactoryClass(); // SLF4Jのロガーファクトリークラス初期化

    			if (loggerClass == null) {
    				// SLF4Jのロガークラスが存在しない場合
    				String message = StringUtil.format("以下のクラスが見つかりませんでした[{}]",
    						getLoggerClassName());
    				throw new IllegalStateException(message);
    			}

    			if (loggerFactoryClass == null) {
    				// SLF4Jのロガーファクトリークラスが存在しない場合
    				String message = StringUtil.format("以下のクラスが見つかりませんでした[{}]",
    						"org.slf4j.LoggerFactory");
    				throw new IllegalStateException(message);
    			}

    			// Reached only once both classes were found, filling the static Method fields that
    			// every log call on any instance uses.
    			this.initLoggerContainer();
    		}
    	}
    	// Each no-argument instance asks LoggerFactory for the logger named "default"; this runs
    	// outside the lock because it writes only this instance's field.
    	this.createLoggerObject("default");
    }

    /**
     * ロガーのコンストラクタです。
     * @param loggerName ロガー名
     */
    public SLF4JLoggerAdaptor(String loggerName) {
    	// Same one-time setup as the no-argument constructor; only the name passed to
    	// createLoggerObject differs.
    	synchronized (SLF4JLoggerAdaptor.class) {
    		if (loggerClass == null && loggerFactoryClass == null) {
    			// このインスタンスが最初のインスタンスの場合は、全てのコンテナを初期化する。
    			loggerClass = getLoggerClass(); // SLF4Jのロガークラス初期化
    			loggerFactoryClass = getLoggerFactoryClass(); // SLF4Jのロガーファクトリークラス初期化

    			if (loggerClass == null) {
    				// SLF4Jのロガークラスが存在しない場合
    				String message = StringUtil.format("以下のクラスが見つかりませんでした[{}]",
    						getLoggerClassName());
    				throw new IllegalStateException(message);
    			}

    			if (loggerFactoryClass == null) {
    				// SLF4Jのロガーファクトリークラスが存在しない場合
    				String message = StringUtil.format("以下のクラスが見つかりませんでした[{}]",
    						"org.slf4j.LoggerFactory");
    				throw new IllegalStateException(message);
    			}

    			this.initLoggerContainer();
    		}
    	}
    	// The caller's name goes to LoggerFactory.getLogger unchanged, e.g. "Logger-002", or a
    	// class name coming from getLogger(Class).
    	this.createLoggerObject(loggerName);
    }

    /**
     * <p>ロガーのメソッドの操作コンテナを初期化するメソッドです。</p>
     */
    private void initLoggerContainer() {
    	if (loggerClass != null && loggerFactoryClass != null) {
	        // Lookups run in the order written, so a NoSuchMethodException stops at the first
	        // missing signature, leaving that field and all later ones null while earlier ones
	        // stay set. Each level is looked up twice, once taking a String and once a String plus
	        // Throwable, matching the two overload shapes of the log methods below.
	        try {
	            // SLF4J
	            getLogger = loggerFactoryClass.getDeclaredMethod("getLogger", String.class);
	            debug = loggerClass.getMethod("debug", String.class);
	            debugT = loggerClass.getDeclaredMethod("debug", String.class, Throwable.class);
	            info = loggerClass.getDeclaredMethod("info", String.class);
	            infoT = loggerClass.getDeclaredMethod("info", String.class, Throwable.class);
	            error = loggerClass.getDeclaredMethod("error", String.class);
	            errorT = loggerClass.getDeclaredMethod("error", String.class, Throwable.class);
	            warn = loggerClass.getDeclaredMethod("warn", String.class);
	            warnT = loggerClass.getDeclaredMethod("warn", String.class, Throwable.class);
	        } catch (SecurityException e) {
	            // Failures are printed, not rethrown, so construction still completes, and later
	            // calls depend on which fields were set.
	            e.printStackTrace();
	        } catch (NoSuchMethodException e) {
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public String getRecommendVersion() {
        // Fixed value reported through the LoggerAdaptor interface; nothing in this class compares
        // it with the SLF4J actually loaded.
        return "1.7.5";
    }

    @Override
    public String getLoggerClassName() {
        return "org.slf4j.Logger";
    }

    @Override
    public Class<?> getLoggerClass() {
        // Checks with ClassLoaderUtil first and loads through Class.forName, which uses this
        // class's loader, only if that check passes; any failure yields null, which both
        // constructors turn into an IllegalStateException.
        boolean isValid = ClassLoaderUtil.isClassDefined(this.getLoggerClassName());

        if (isValid) {
            try {
                return Class.forName(this.getLoggerClassName());
            } catch (ClassNotFoundException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * SLF4Jのロガーファクトリークラスオブジェクトを返却するメソッドです。
     *
     * @return SLF4Jのロガーファクトリークラスオブジェクト
     */
    private Class<?> getLoggerFactoryClass() {
    	// Same two-step lookup as getLoggerClass, with the factory's class name written out here.
    	boolean isValid = ClassLoaderUtil.isClassDefined("org.slf4j.LoggerFactory");

        if (isValid) {
            try {
                return Class.forName("org.slf4j.LoggerFactory");
            } catch (ClassNotFoundException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * LoggerFactory.getLogger is static, so the Method is invoked with a null target. Any
     * reflective failure, including an exception thrown inside getLogger and wrapped in
     * InvocationTargetException, is printed and leaves logger unchanged, which is null for a new
     * instance.
     */
    private void createLoggerObject(String loggerName) {
        try {
            // SLF4J
        	if (getLogger != null) {
        		this.logger = getLogger.invoke(null, loggerName);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLogger(java.lang.String)
     *
     * @param loggerName ロガー名
     */
    @Override
    public LoggerAdaptor getLogger(String loggerName) {
        // Returns a new adaptor rather than changing this one; since the Method objects are
        // already cached, the new instance only performs its own getLogger lookup.
        return new SLF4JLoggerAdaptor(loggerName);
    }

    /**
     * @see org.galnelia.nuda.logger.LoggerAdaptor#getLogger(java.lang.Class)
     *
     * @param targetClass 対象クラス
     */
    @Override
    public LoggerAdaptor getLogger(Class<?> targetClass) {
    	// getCanonicalName is null for anonymous and local classes, so such a class is looked up
    	// under its binary name, e.g. a.b.Outer$1.
    	String className = targetClass.getCanonicalName();
    	if (className == null) {
    		className = targetClass.getName();
    	}
        return this.getLogger(className);
    }

    @Override
    public void trace(final String format, final Object... params) {
    	// The guard checks the factory Method and this instance's logger, not the level Method;
    	// when both are set the pattern and params are merged by StringUtil.format and passed to
    	// SLF4J as one finished string.
    	if (getLogger != null && logger != null) {
	    	String message = StringUtil.format(format, params);
	        try {
	            // Trace output goes through the cached debug Method, so it shows at SLF4J's debug
	            // level.
	            debug.invoke(this.logger, message);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            // InvocationTargetException wraps whatever the SLF4J call itself throws; it is
	            // printed here so such failures do not reach the caller.
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public void trace(String message, Throwable t) {
    	if (getLogger != null && logger != null) {
	        try {
	            // As with the formatted trace, the Throwable form is written at debug level.
	            debugT.invoke(this.logger, message, t);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public void debug(final String format, final Object... params) {
    	if (getLogger != null && logger != null) {
	    	// Formatting is done here before SLF4J decides whether debug is enabled, so its cost
	    	// is paid even when the level is suppressed.
	    	String message = StringUtil.format(format, params);
	        try {
	            debug.invoke(this.logger, message);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public void debug(String message, Throwable t) {
    	// The Throwable overloads take a finished message with no parameters; the Throwable is
    	// handed to SLF4J as the second argument for it to render.
    	if (getLogger != null && logger != null) {
	        try {
	            debugT.invoke(this.logger, message, t);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public void info(final String format, final Object... params) {
    	if (getLogger != null && logger != null) {
	        String message = StringUtil.format(format, params);
	        try {
	            info.invoke(this.logger, message);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public void info(String message, Throwable t) {
    	if (getLogger != null && logger != null) {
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
    }

    @Override
    public void warn(final String format, final Object... params) {
    	if (getLogger != null && logger != null) {
	        String message = StringUtil.format(format, params);
	        try {
	            warn.invoke(this.logger, message);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public void warn(String message, Throwable t) {
    	if (getLogger != null && logger != null) {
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
    }

    @Override
    public void error(final String format, final Object... params) {
    	if (getLogger != null && logger != null) {
	        String message = StringUtil.format(format, params);
	        try {
	            error.invoke(this.logger, message);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public void error(String message, Throwable t) {
    	if (getLogger != null && logger != null) {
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
    }

    @Override
    public void fatal(final String format, final Object... params) {
    	if (getLogger != null && logger != null) {
	        String message = StringUtil.format(format, params);
	        try {
	            // No fatal Method is looked up; fatal messages go through the cached error Method
	            // and so appear as error output.
	            error.invoke(this.logger, message);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            e.printStackTrace();
	        }
    	}
    }

    @Override
    public void fatal(String message, Throwable t) {
    	if (getLogger != null && logger != null) {
	        try {
	        	// Fatal with a Throwable likewise uses the error signature that takes a Throwable.
	        	errorT.invoke(this.logger, message, t);
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalAccessException e) {
	            e.printStackTrace();
	        } catch (InvocationTargetException e) {
	            e.printStackTrace();
	        }
    	}
    }
}
