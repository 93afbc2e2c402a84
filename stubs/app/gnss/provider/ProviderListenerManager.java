// Stand-in for the location SDK's ProviderListenerManager (no receiver here): keeps its listeners.
package app.gnss.provider;

import app.gnss.engine.GnssEngine;
import app.gnss.listener.LocationListener;

public class ProviderListenerManager extends GnssEngine.Listeners<LocationListener> {

    private final String provider;

    public ProviderListenerManager(String provider) {
        this.provider = provider;
    }

    public void stop() {
        release();
    }
}
