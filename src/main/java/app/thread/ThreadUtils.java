/*
 * Moves work between threads. Background tasks go to a shared pool of three threads, and
 * main-thread tasks run at once when already on the main thread or are otherwise posted to its
 * Looper.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程切换工具类
 */
public class ThreadUtils {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static ExecutorService backgroundExecutor = Executors.newFixedThreadPool(3);

    /**
     * 判断当前是否在主线程中
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }


    /**
     * 将任务提交到后台线程
     */
    public static void runInBackground(Runnable runnable) {
        // The Future returned by submit is not kept, so an exception thrown by the task is held in
        // it rather than thrown on the pool thread.
        backgroundExecutor.submit(new TaskRunnable(runnable));
    }


    /**
     * 将任务提交到主线程
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }


}
