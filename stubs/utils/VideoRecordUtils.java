// Stand-in for the Tencent face SDK (not served): VideoRecordUtils.
package utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The single thread the will recording runs its tasks on, in order. */
public class VideoRecordUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void post(Runnable task) { EXECUTOR.execute(task); }

    public static void execute(Runnable task, Runnable then) {
        EXECUTOR.execute(task);
        EXECUTOR.execute(then);
    }
}
