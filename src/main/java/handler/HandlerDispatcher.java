/*
 * Wraps a LooperHandler built on the given Looper; trigger forwards, through a private helper, to
 * its runHandler method.
 */
package handler;

import android.os.Looper;

import thread.LooperHandler;

public class HandlerDispatcher {

    private LooperHandler handler;

    public HandlerDispatcher(Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    private void runHandler() {
        handler.runHandler();
    }

    public void trigger() {
        runHandler();
    }

}
