/*
 * Receives GnssNavigation fixes and integer fix-status updates.
 */
package app.gnss.listener;

import gnss.GnssNavigation;

public interface GnssFixListener {

    void onFix(GnssNavigation navigation);

    void onFixStatus(int status);
}
