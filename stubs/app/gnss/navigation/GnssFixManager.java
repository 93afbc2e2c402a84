// Stand-in for the location SDK's GnssFixManager (no receiver here): keeps its listeners.
package app.gnss.navigation;

import app.gnss.engine.GnssEngine;
import app.gnss.listener.GnssFixListener;

public class GnssFixManager extends GnssEngine.Listeners<GnssFixListener> {
}
