// Stand-in for the location SDK's task queue: runs posted work on a task's looper.
package task;

import android.os.Handler;
import android.os.Looper;

public class TaskQueue {
    private final Handler handler;
    private final Listener listener;

    public TaskQueue(Looper looper, Listener listener) {
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    public boolean post(Runnable r) {
        return handler.post(r);
    }

    /** Drops the pending work and tells the listener, if any. */
    public void quit(Listener quitListener) {
        handler.removeCallbacksAndMessages(null);
        if (quitListener != null) {
            quitListener.onQuit();
        } else if (listener != null) {
            listener.onQuit();
        }
    }

    public interface Listener {
        void onQuit();
    }
}
