// Stand-in for the location SDK's TaskExecutor, handed to the scheduler at start.
package thread;

public class TaskExecutor {
}
