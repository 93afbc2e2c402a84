// Stand-in for the Tencent face SDK (not served): EventReporter.
package common;

import android.content.Context;

import java.util.Properties;

import logging.AppLogger;

/** The face SDK's event log; events go to the app log. */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();
    private final Properties fields = new Properties();

    public static EventReporter getInstance() { return INSTANCE; }

    public void report(Context context, String event, String value, Properties properties) {
        AppLogger.debug("EventReporter", event + (value == null ? "" : ":" + value));
    }

    public void reportFailure(Context context, String event, String value, Properties properties) {
        AppLogger.error("EventReporter", event + (value == null ? "" : ":" + value));
    }

    public void putField(String key, String value) { fields.setProperty(key, value); }
}
