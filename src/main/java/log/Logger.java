/*
 * Offers two separate output paths. Untagged one-argument methods write straight to
 * android.util.Log, but only while appDebug is true. Tagged methods forward to the installed
 * LogPrinter and do nothing until setPrinter has been given a non-null printer. Throwables become
 * text through stackTraceOf before either path sees them, and logThrowable is gated by
 * LocationScheduler.isDebug rather than appDebug.
 */
package log;

import scheduler.LocationScheduler;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * Static logging helpers that forward to the installed LogPrinter.
 */
public class Logger {
    private static volatile LogPrinter logger;

    private static final Logger INSTANCE = new Logger();
    /**
     * The app's own messages (log, d, print, ...) go to logcat only while this is on.
     */
    private static volatile boolean appDebug;

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * Instance method that sets a static flag, so it affects every caller of the static methods.
     */
    public void setDebug(boolean debug) {
        appDebug = debug;
    }

    public static void log(String msg) {
        log("Logger", msg);
    }

    public static void log(String tag, String msg) {
        if (appDebug) {
            // String.valueOf turns a null message into the text "null".
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void info(String msg) {
        if (appDebug) {
            android.util.Log.i("Logger", String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (appDebug) {
            android.util.Log.w("Logger", String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (appDebug) {
            android.util.Log.e("Logger", String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (logger != null) {
            logger.debug(tag, msg);
        }
    }

    /**
     * Goes through the printer path, so it needs both LocationScheduler.isDebug and an installed
     * printer; null throwables are skipped.
     */
    public static void logThrowable(Throwable tr) {
        if (LocationScheduler.isDebug && tr != null) {
            debug("ERROR", stackTraceOf(tr));
        }
    }

    public static void error(String tag, String msg) {
        if (logger != null) {
            logger.error(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        error(tag, msg + " " + stackTraceOf(t));
    }

    public static void errorThrowable(String tag, Throwable t) {
        error(tag, stackTraceOf(t));
    }

    /**
     * Walks the cause chain first: if any link is an UnknownHostException, only that link's
     * message is returned instead of the full trace of e; a null argument yields a fixed text.
     */
    public static String stackTraceOf(Throwable e) {
        if (e == null) {
            return "exception in null";
        }
        Throwable loop = e;
        while (loop != null) {
             if (loop instanceof UnknownHostException) {
                return loop.getMessage();
            } else {
                 loop = loop.getCause();
             }
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static void info(String tag, String string) {
        if (logger != null) {
            logger.info(tag, string);
        }
    }

    /**
     * Prints a verbose log; the flag is ignored.
     * @param tag String
     * @param msg String
     * @param on boolean
     */
    public static void verboseFlagged(String tag, String msg, boolean on) {
        verboseTagged(tag, msg, "");
    }

    /**
     * A null printer is ignored, so once set, the printer can be replaced but never removed.
     */
    public static void setPrinter(LogPrinter log) {
        if (log == null) {
            return;
        }

        logger = log;
    }

    public static void verbose(String tag, String msg) {
        verboseTagged(tag, msg, "");
    }

    public static void verboseTagged(String tag, String msg, String child) {
        if (logger != null) {
            logger.verbose(tag, msg, child);
        }
    }

    public static void warn(String tag, String msg) {
        if (logger != null) {
            logger.warn(tag, msg);
        }
    }

    public static void warnWithThrowable(String tag, String msg, Throwable t) {
        warn(tag, msg + " " + stackTraceOf(t));
    }

    public static void warnThrowable(String tag, Throwable t) {
        if (logger != null) {
            logger.warn(tag, stackTraceOf(t));
        }
    }
}
