// Stand-in for the location SDK's NmeaManager (no receiver here): keeps its listeners.
package app.gnss.nmea;

import app.gnss.engine.GnssEngine;
import app.gnss.listener.NmeaListener;

public class NmeaManager extends GnssEngine.Listeners<NmeaListener> {
}
