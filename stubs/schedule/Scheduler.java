// Stand-in for the location SDK's periodic scheduler; start marks it running.
package schedule;

public class Scheduler {
    private static final Scheduler INSTANCE = new Scheduler();
    private volatile boolean started;

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
