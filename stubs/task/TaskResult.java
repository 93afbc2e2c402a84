// Stand-in for the location SDK's started-task handle: the looper its work runs on.
package task;

import android.os.Looper;

public class TaskResult {
    private final Looper looper;

    public TaskResult(Looper looper) {
        this.looper = looper;
    }

    public Looper getLooper() {
        return looper;
    }
}
