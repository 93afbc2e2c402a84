// Stand-in for the location SDK's navigation state, which ticks registered callbacks.
package navi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NaviState {
    private static volatile boolean enabled;
    private static volatile boolean navigating;
    private static final List<PeriodicCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isNavigating() {
        return enabled && navigating;
    }

    public static void register(PeriodicCallback callback) {
        if (!CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static void unregister(PeriodicCallback callback) {
        CALLBACKS.remove(callback);
    }
}
