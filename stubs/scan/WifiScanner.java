// Stand-in for the location SDK's Wi-Fi scanner (no radio here): tracks its run state only.
package scan;

import config.AccuracyRules;
import config.LocatorConfig;

public class WifiScanner {
    private boolean started;
    private boolean paused;

    public WifiScanner(LocatorConfig config, AccuracyRules rules) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
