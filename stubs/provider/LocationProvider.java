// Stand-in for the location SDK's base location provider: start state, a filter and listeners for its fixes.
package provider;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import location.LocationResult;

public abstract class LocationProvider {

    public interface Listener {
        void onLocation(AmapLocation location);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    public abstract void init();

    public abstract boolean isRunning();

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Fixes that are not correct are filtered out. */
    public boolean isFiltered(LocationResult location) {
        return !AmapLocation.isLocationCorrect(location);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void dispatchLocation(AmapLocation location) {
        for (Listener l : listeners) {
            l.onLocation(location);
        }
    }
}
