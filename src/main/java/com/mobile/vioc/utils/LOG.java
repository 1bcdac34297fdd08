package com.mobile.vioc.utils;

import android.util.Log;

/**
 * Static wrapper over android.util.Log that drops messages below one process-wide threshold. The
 * level numbers match android.util.Log's own constants (VERBOSE 2 to ERROR 6).
 */
public class LOG {

    private LOG() {
    }

    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    /**
     * The default is DEBUG, so v() calls are dropped until the level is lowered.
     */
    private static int logLevel = DEBUG;

    /** Sets the log level to the given value */
    public static void setLogLevel(int level) {
        // There is no range check. A value above ERROR, such as 7, silences every gated call, but
        // the unsupressable overloads still write.
        logLevel = level;
    }

    /** Sets the log level from its name; unknown names leave it unchanged */
    public static void setLogLevel(String level){
        // Matching is case-sensitive. "debug" or null leaves the current level in place.
        if ("VERBOSE".equals(level)) {
            logLevel = VERBOSE;
        } else if ("DEBUG".equals(level)) {
            logLevel = DEBUG;
        } else if ("INFO".equals(level)) {
            logLevel = INFO;
        } else if ("WARN".equals(level)) {
            logLevel = WARN;
        } else if ("ERROR".equals(level)) {
            logLevel = ERROR;
        }
    }

    /** Returns true if we are logging as given level */
    public static boolean isLoggable(int level) {
        // A level is kept when it is at or above the threshold. For example, with WARN (5) set,
        // INFO (4) is dropped and ERROR (6) is kept.
        return level >= logLevel;
    }

    /** write a log message, if LOG_LEVEL is "VERBOSE" or lower  */
    public static void v(String tag, String message) {
        if (VERBOSE >= logLevel) {
            // Prefixing "" turns a null message into the text "null" before it reaches Log.
            Log.v(tag, "" + message);
        }
    }

    /** write a log message, if LOG_LEVEL is "DEBUG" or lower  */
    public static void d(String tag, String message) {
        if (DEBUG >= logLevel) {
            Log.d(tag, "" + message);
        }
    }

    /** write a log message - <b>ALWAYS</b>!
     * Use this method sparingly to prevent information leakage.  */
    public static void d(String tag, String message, boolean unsupressable) {
        // The flag's value is ignored. Choosing this overload is what bypasses the threshold, so
        // passing false still logs.
        Log.d(tag, "" + message);
    }

    /** write a log message, if LOG_LEVEL is "INFO" or lower  */
    public static void i(String tag, String message) {
        if (INFO >= logLevel) {
            Log.i(tag, "" + message);
        }
    }

    /** write a log message - <b>ALWAYS</b>!
     * Use this method sparingly to prevent information leakage.  */
    public static void i(String tag, String message, boolean unsupressable) {
        Log.i(tag, "" + message);
    }

    /** write a log message, if LOG_LEVEL is "WARN" or lower  */
    public static void w(String tag, String message) {
        if (WARN >= logLevel) {
            Log.w(tag, "" + message);
        }
    }

    /** write a log message, if LOG_LEVEL is "ERROR" or lower  */
    public static void e(String tag, String message) {
        if (ERROR >= logLevel) {
            Log.e(tag, "" + message);
        }
    }

    /** write a log message - <b>ALWAYS</b>!
     * Use this method sparingly to prevent information leakage.  */
    public static void e(String tag, String message, boolean unsupressable) {
        Log.e(tag, "" + message);
    }

    /** write a log Throwable, if LOG_LEVEL is "VERBOSE" or lower  */
    public static void v(String tag, String message, Throwable throwable) {
        if (VERBOSE >= logLevel) {
            Log.v(tag, "" + message, throwable);
        }
    }

    /** write a log Throwable, if LOG_LEVEL is "DEBUG" or lower  */
    public static void d(String tag, String message, Throwable throwable) {
        if (DEBUG >= logLevel) {
            Log.d(tag, "" + message, throwable);
        }
    }

    /** write a log Throwable, if LOG_LEVEL is "INFO" or lower  */
    public static void i(String tag, String message, Throwable throwable) {
        if (INFO >= logLevel) {
            Log.i(tag, "" + message, throwable);
        }
    }

    /** write a log Throwable, if LOG_LEVEL is "WARN" or lower  */
    public static void w(String tag, String message, Throwable throwable) {
        if (WARN >= logLevel) {
            Log.w(tag, "" + message, throwable);
        }
    }

    /** write a log Throwable, if LOG_LEVEL is "ERROR" or lower  */
    public static void e(String tag, String message, Throwable throwable) {
        if (ERROR >= logLevel) {
            Log.e(tag, "" + message, throwable);
        }
    }

    /** write a log Throwable, if LOG_LEVEL is "VERBOSE" or lower  */
    public static void v(String tag, Throwable throwable) {
        if (VERBOSE >= logLevel) {
            Log.v(tag, android.util.Log.getStackTraceString(throwable));
        }
    }

    /** write a log Throwable, if LOG_LEVEL is "DEBUG" or lower  */
    public static void d(String tag, Throwable throwable) {
        if (DEBUG >= logLevel) {
            Log.v(tag, android.util.Log.getStackTraceString(throwable));
        }
    }


    /** write a log Throwable, if LOG_LEVEL is "INFO" or lower  */
    public static void i(String tag, Throwable throwable) {
        if (INFO >= logLevel) {
            Log.v(tag, android.util.Log.getStackTraceString(throwable));
        }
    }

    /** write a log Throwable, if LOG_LEVEL is "WARN" or lower  */
    public static void w(String tag, Throwable throwable) {
        if (WARN >= logLevel) {
            Log.v(tag, android.util.Log.getStackTraceString(throwable));
        }
    }

    /** write a log Throwable, if LOG_LEVEL is "ERROR" or lower  */
    public static void e(String tag, Throwable throwable) {
        if (ERROR >= logLevel) {
            Log.e(tag, android.util.Log.getStackTraceString(throwable));
        }
    }

    /**
     * Formatting happens only when the level passes. A pattern that does not match args throws
     * from String.format instead of logging.
     */
    public static void e(String tag, String string, Object... args) {
        if (ERROR >= logLevel) {
            Log.e(tag, String.format(string, args));
        }
    }

}
