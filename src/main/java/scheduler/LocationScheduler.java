package scheduler;

/**
 * Process-wide state of the location module. isDebug turns on its diagnostic output.
 */
public class LocationScheduler {

    public static boolean isDebug = false;
}
