// Stand-in for the location SDK's core scheduler (also imported as scheduler./location.LocationScheduler by the engine): holds the collaborators set at start, a clock, the task manager, the offline engine and the location queues.
package core;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cache.CacheManager;
import custom.CustomClient;
import network.NetworkClient;
import policy.PolicyProvider;
import queue.LocationQueue;
import report.CrashReporter;
import report.PostUploader;
import report.ReportCollector;
import sensor.SensorProvider;
import storage.StorageManager;
import task.TaskCallback;
import task.TaskQueue;
import task.TaskResult;
import task.TrainTask;
import thread.LooperHandler;
import thread.TaskExecutor;

public class LocationScheduler {

    public static volatile boolean enabled;

    private static final LocationScheduler INSTANCE = new LocationScheduler();
    private static final Clock CLOCK = new Clock();
    private static final TaskManager TASK_MANAGER = new TaskManager();
    private static final OfflineEngine OFFLINE_ENGINE = new OfflineEngine();
    private static final Dispatcher DISPATCHER = new Dispatcher();

    private static Context context;
    private static TaskExecutor taskExecutor;
    private static String filesDir;
    private static String externalFilesDir;
    private static NetworkClient networkClient;
    private static CacheManager cacheManager;
    private static StorageManager storageManager;
    private static SensorProvider sensorProvider;
    private static CustomClient customClient;
    private static PolicyProvider policyProvider;
    private static PostUploader uploader;
    private static LooperHandler looperHandler;
    private static ReportCollector collector;
    private static CrashReporter crashReporter;

    private final List<LocationQueue> queues = new CopyOnWriteArrayList<>();

    public static LocationScheduler getInstance() {
        return INSTANCE;
    }

    public static void init(Context ctx) {
        context = ctx;
        enabled = true;
    }

    public static void setTaskExecutor(TaskExecutor executor) { taskExecutor = executor; }
    public static void setStorageDirs(String files, String externalFiles) { filesDir = files; externalFilesDir = externalFiles; }
    public static void setNetworkClient(NetworkClient client) { networkClient = client; }
    public static void setCacheManager(CacheManager manager) { cacheManager = manager; }
    public static void setStorageManager(StorageManager manager) { storageManager = manager; }
    public static void setSensorProvider(SensorProvider provider) { sensorProvider = provider; }
    public static void setCustomClient(CustomClient client) { customClient = client; }
    public static void setPolicyProvider(PolicyProvider provider) { policyProvider = provider; }
    public static void setUploader(PostUploader postUploader) { uploader = postUploader; }
    public static void setLooperHandler(LooperHandler handler) { looperHandler = handler; }
    public static void setCollector(ReportCollector reportCollector) { collector = reportCollector; }
    public static void setCrashReporter(CrashReporter reporter) { crashReporter = reporter; }

    public static Dispatcher getDispatcher() {
        return DISPATCHER;
    }

    /** The looper of the handler set at start, else the main looper. */
    public static Looper getLooper() {
        return looperHandler != null ? looperHandler.getLooper() : Looper.getMainLooper();
    }

    public static Clock getClock() {
        return CLOCK;
    }

    public static TaskManager getTaskManager() {
        return TASK_MANAGER;
    }

    public static OfflineEngine getOfflineEngine() {
        return OFFLINE_ENGINE;
    }

    public long getCurrentTime() {
        return CLOCK.currentUtcMillis();
    }

    /** Monotonic milliseconds since boot, for first-seen records. */
    public long getTimestamp() {
        return SystemClock.elapsedRealtime();
    }

    public void register(LocationQueue queue, boolean sticky, Looper looper) {
        if (!queues.contains(queue)) {
            queues.add(queue);
        }
    }

    public void unregister(LocationQueue queue) {
        queues.remove(queue);
    }

    public static class Clock {
        public long currentUtcMillis() {
            return System.currentTimeMillis();
        }
    }

    public static class Dispatcher {
        private final List<LooperHandler> handlers = new CopyOnWriteArrayList<>();

        public void register(LooperHandler handler) {
            handlers.add(handler);
        }
    }

    /** Background tasks on their own looper threads. */
    public static class TaskManager {
        public TrainTask createTask(String name, int priority, TaskCallback callback) {
            return new TrainTask(name, priority, callback);
        }

        public TaskQueue createQueue(TaskResult result, TaskQueue.Listener listener) {
            return new TaskQueue(result.getLooper(), listener);
        }
    }

    /**
     * The offline position engine (a native library in the SDK, absent here): it holds no offline
     * database, so it finds no position; coordinates are stored as microdegrees.
     */
    public static class OfflineEngine {
        public String locateByWifi(String wifiKeys, int hitCount, int minHits, String lastPos, int cellAccuracy) {
            return null;
        }

        public String locateByCell(int longitude, int latitude, int accuracy) {
            return null;
        }

        public long decodeCoord(int encoded) {
            return encoded;
        }
    }
}
