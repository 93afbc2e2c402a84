// Stand-in for the location SDK's looper-bound handler (also imported as looper.LooperHandler).
package thread;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    /** Queues one run of this handler on its looper. */
    public void runHandler() {
        sendEmptyMessage(0);
    }
}
