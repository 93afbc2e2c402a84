// Stand-in for the location SDK's GNSS engine (no receiver here): run state, and the listener registry its managers share.
package app.gnss.engine;

import java.util.ArrayList;
import java.util.List;

import task.TaskResult;

public class GnssEngine {
    private static final GnssEngine INSTANCE = new GnssEngine();
    private volatile boolean started;

    public static GnssEngine getInstance() {
        return INSTANCE;
    }

    public boolean isStarted() {
        return started;
    }

    /** Listeners of one kind of GNSS data, each with the task it is called on. */
    public static class Listeners<L> {
        protected final List<L> listeners = new ArrayList<>();
        protected final List<TaskResult> tasks = new ArrayList<>();

        public synchronized boolean addListener(L listener, TaskResult task) {
            if (listener == null || listeners.contains(listener)) {
                return false;
            }
            listeners.add(listener);
            tasks.add(task);
            return true;
        }

        public synchronized boolean removeListener(L listener) {
            int i = listeners.indexOf(listener);
            if (i < 0) {
                return false;
            }
            listeners.remove(i);
            tasks.remove(i);
            return true;
        }

        public synchronized boolean isRunning() {
            return !listeners.isEmpty();
        }

        public synchronized void release() {
            listeners.clear();
            tasks.clear();
        }
    }
}
