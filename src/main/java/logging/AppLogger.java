/*
 * Static logger with a pluggable sink: when a listener is set, each level method hands tag and
 * message to it; otherwise, if enabled, it writes to Android Log under tagPrefix + "_" + tag.
 * Before writing, formatLog builds a timestamped line with the caller's location and queues it
 * through appendToFile to a background LogWriter. formatLog always returns the message unchanged,
 * so only the file copy carries the extra detail.
 */
package logging;

import android.util.Log;

import app.thread.ThreadUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志工具，拥有写入文件功能
 *
 */
public class AppLogger {

    /**
     * Takes over every level once set; the enabled flag is then not consulted.
     */
    public interface LogListener {

        void debug(String tag, String msg);

        void error(String tag, String msg);

        void info(String tag, String msg);

        void verbose(String tag, String msg);

        void warn(String tag, String msg);

    }

    /** 毫秒格式器 */
    private static DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS");

    /**
     * File output target; while null, writeToFile drops the formatted line.
     */
    private static File logFile;

    /**
     * Joined with an underscore before each Android tag, e.g. prefix "app" and tag "Net" give
     * "app_Net".
     */
    private static String tagPrefix = "empty";

    /**
     * formatLog returns early while this is null or empty, so no file line is built.
     */
    private static String logName = "";

    private static boolean enabled;

    private static AppLogger.LogListener listener;

    /**
     * 格式化日志信息并写入文件，返回原始消息
     */
    private static String formatLog(String tag, String msg, Throwable tr) {
        if (logName == null || "".equals(logName) || !enabled) {
            return msg;
        }

        StringBuffer filteredClassName = new StringBuffer();
        StringBuffer logMessage = new StringBuffer();
        Throwable throwable = new Throwable();
        StackTraceElement[] stacks = throwable.fillInStackTrace()
                .getStackTrace();
        // Frame 0 is formatLog and frame 1 the public level method, so frame 2 is the caller; the
        // break keeps only that frame, and with fewer than three frames nothing is added.
        for (int n = 2; n < stacks.length; n++) {
            StackTraceElement stack = stacks[n];

            filteredClassName.append(stack.getClassName()).append(".");
            filteredClassName.append(stack.getMethodName()).append("(");
            filteredClassName.append(stack.getFileName()).append(": ");
            filteredClassName.append(stack.getLineNumber()).append(")");
            break;
        }

        filteredClassName.append(" : ").append(msg);
        // yyyy-MM-dd_HH-mm-ss.SSS
        logMessage
                .append(timeFormat.format(new Date()))
                .append("    ")
                .append("    ")
                .append(tag).append("    ");
        // The file line reads timestamp, eight spaces, tag, four spaces, then e.g.
        // "a.B.run(B.java: 42) : msg".
        logMessage.append(filteredClassName);
        // All level methods here pass null, so the trace branch is not reached from them.
        if (null != tr) {
            logMessage.append(System.getProperty("line.separator"));
            logMessage.append(Log.getStackTraceString(tr));
        }

        String formatedMsg = logMessage.toString();

        writeToFile(formatedMsg);

        return msg;
    }



    /**
     * 将日志写入至文件
     */
    private static void writeToFile(String msg) {
        if (logFile != null) {
            appendToFile(logFile, msg);
        }
    }

    /**
     * 配置调试输出开关
     */
    public static void configure(boolean debugEnabled, String tagPrefix) {
        AppLogger.enabled = debugEnabled;
        AppLogger.tagPrefix = tagPrefix;
    }

    /**
     * 输出log级别: DEBUG
     */
    public static void debug(String tag, String msg) {
        // The listener wins over enabled: with one set, messages reach it even when output is
        // disabled.
        if (listener != null) {
            listener.debug(tag, msg);
        } else if (enabled) {
            Log.d(tagPrefix + "_" + tag, formatLog(tag, msg, null));
        }
    }

    /**
     * 输出log级别: ERROR
     */
    public static void error(String tag, String msg) {
        if (listener != null) {
            listener.error(tag, msg);
        } else if (enabled) {
            Log.e(tagPrefix + "_" + tag, formatLog(tag, msg, null));
        }
    }

    /**
     * 输出log级别: INFO
     */
    public static void info(String tag) {
        // The single argument is the message: the listener gets tagPrefix as its tag, otherwise
        // infoWithTag logs it with an empty tag.
        if (listener != null) {
            listener.info(tagPrefix, tag);
        } else {
            infoWithTag("", tag);
        }
    }

    /**
     * 输出log级别: INFO
     */
    public static void infoWithTag(String tag, String msg) {
        if (listener != null) {
            listener.info(tag, msg);
        } else if (enabled) {
            Log.i(tagPrefix + "_" + tag, formatLog(tag, msg, null));
        }
    }

    /**
     * 输出log级别: VERBOSE
     */
    public static void verbose(String tag, String msg) {
        if (listener != null) {
            listener.verbose(tag, msg);
        } else if (enabled) {
            Log.v(tagPrefix + "_" + tag, formatLog(tag, msg, null));
        }
    }

    /**
     * 输出log级别: WARN
     */
    public static void warn(String tag, String msg) {
        if (listener != null) {
            listener.warn(tag, msg);
        } else if (enabled) {
            Log.w(tagPrefix + "_" + tag, formatLog(tag, msg, null));
        }
    }

    /**
     * 将msg加入文件任务队列，准备写入到指定文件
     */
    protected static void appendToFile(File dst, String msg) {
        // Each line becomes its own LogWriter task, keeping file I/O off the calling thread.
        ThreadUtils.runInBackground(new LogWriter(dst, msg));
    }

}
