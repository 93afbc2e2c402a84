// Stand-in for the location SDK's task-start callback.
package task;

public interface TaskCallback {
    void onCreated(TaskResult result);
}
