// Stand-in for the location SDK's background task: a looper thread that reports itself once started.
package task;

import android.os.Handler;
import android.os.HandlerThread;

public class TrainTask {
    private final HandlerThread thread;
    private final TaskCallback callback;

    public TrainTask(String name, int priority, TaskCallback callback) {
        this.thread = new HandlerThread(name, priority);
        this.callback = callback;
    }

    public void start() {
        thread.start();
        new Handler(thread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCreated(new TaskResult(thread.getLooper()));
            }
        });
    }

    public void quit() {
        thread.quitSafely();
    }
}
