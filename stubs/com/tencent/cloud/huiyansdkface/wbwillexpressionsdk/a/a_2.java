// Stand-in for the Tencent face SDK (not served): a_2.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/** Watches the media volume while the question plays (fields as the will fragment uses them). */
public class a_2 {
    /** Gets the volume. */
    public b_2 a;
    /** The registered receiver. */
    public BroadcastReceiver b;
    /** Application context. */
    public final Context c;
    /** The audio manager. */
    public final AudioManager d;
    /** The stream whose volume is watched. */
    public final int e = AudioManager.STREAM_MUSIC;
    /** Receiver registered. */
    public boolean f;

    public interface b_2 {
        void b(float volume);

        void onVolumeChanged(boolean regainState);
    }

    public a_2(Context context) {
        this.c = context;
        this.d = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Speaker mode: no headset or bluetooth is connected. */
    public boolean c() {
        return d == null || !(d.isWiredHeadsetOn() || d.isBluetoothA2dpOn());
    }

    /** The current media volume as a share of the maximum. */
    public float a() {
        if (d == null) {
            return 0;
        }
        int max = d.getStreamMaxVolume(e);
        return max == 0 ? 0 : (float) d.getStreamVolume(e) / max;
    }

    /** Sets the media volume to a share of the maximum. */
    public void b(float volume) {
        if (d != null) {
            int max = d.getStreamMaxVolume(e);
            d.setStreamVolume(e, Math.round(volume * max), 0);
        }
    }

    /** Reports each volume change to the callback. */
    public static class a_3 extends BroadcastReceiver {
        private final a_2 controller;
        private final int stream;

        public a_3(a_2 controller, int stream) {
            this.controller = controller;
            this.stream = stream;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (controller.a != null) {
                controller.a.b(controller.a());
            }
        }
    }
}
