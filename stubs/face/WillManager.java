// Stand-in for the Tencent face SDK (not served): WillManager.
package face;

import android.app.FragmentManager;

/** Holds the will mode's delegate while a verification runs. */
public class WillManager {
    private static final WillManager INSTANCE = new WillManager();
    private FaceDelegate delegate;

    public static WillManager getInstance() { return INSTANCE; }

    public void setDelegate(FaceDelegate delegate) { this.delegate = delegate; }

    public void stopWill(FragmentManager fragmentManager) {
        if (delegate != null) {
            delegate.stopWill(fragmentManager);
        }
    }
}
