/*
 * Wraps a Runnable and forwards run() to it; ThreadUtils uses it for background submissions.
 */
package app.thread;

/**
 * 任务执行类
 */
final class TaskRunnable implements Runnable {

    private Runnable task;

    TaskRunnable(Runnable task) {
        this.task = task;
    }

    @Override final public void run() {
        task.run();
    }

}
