package log;

/**
 * Receives the log output of Logger.
 */
public interface LogPrinter {
    void debug(String tag, String msg);
    void error(String tag, String msg);
    void info(String tag, String msg);
    /**
     * child comes from verboseTagged; verbose and verboseFlagged pass "".
     */
    void verbose(String tag, String msg, String child);
    void warn(String tag, String msg);
}
