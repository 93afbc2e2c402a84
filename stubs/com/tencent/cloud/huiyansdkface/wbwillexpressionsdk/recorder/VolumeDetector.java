// Stand-in for the Tencent face SDK (not served): VolumeDetector.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder;

import android.os.Handler;

import recorder.VadListener;

/** Voice detector of the answer: reports the level, and the end after silence or timeout (fields as the will fragment uses them). */
public class VolumeDetector {
    private final double muteThreshold;
    private final long muteTimeout;
    private final long muteWaitTime;
    private final Handler handler;
    /** Start time. */
    public long a;
    /** Running, started, voice heard, finished. */
    public boolean g, h, i, k;
    private long lastVoice;

    public VolumeDetector(double muteThreshold, long muteTimeout, long muteWaitTime, Handler handler) {
        this.muteThreshold = muteThreshold;
        this.muteTimeout = muteTimeout;
        this.muteWaitTime = muteWaitTime;
        this.handler = handler;
    }

    /** One block of 16-bit PCM. */
    public void feed(byte[] pcm, int length, final VadListener listener) {
        if (!g || k) {
            return;
        }
        long sum = 0;
        int n = length / 2;
        for (int s = 0; s < n; s++) {
            short v = (short) ((pcm[2 * s] & 0xff) | (pcm[2 * s + 1] << 8));
            sum += (long) v * v;
        }
        final double db = n == 0 ? 0 : 10 * Math.log10(Math.max(1, (double) sum / n));
        long now = System.currentTimeMillis();
        if (db > muteThreshold) {
            i = true;
            lastVoice = now;
        }
        int result = -1;
        if (!i && now - a > muteTimeout) {
            result = 1;
        } else if (i && now - lastVoice > muteWaitTime) {
            result = 0;
        }
        final int finished = result;
        if (finished >= 0) {
            k = true;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVolume(db);
                if (finished >= 0) {
                    listener.onVadFinished(finished);
                }
            }
        });
    }
}
