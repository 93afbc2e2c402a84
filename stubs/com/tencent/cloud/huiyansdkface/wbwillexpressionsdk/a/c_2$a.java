// Stand-in for the Tencent face SDK (not served): c_2$a.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.a;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.VoiceRecorder;

/** Starts the will video: the encoder takes frames from now on. */
public class c_2$a implements Runnable {
    private final VoiceRecorder recorder;

    public c_2$a(VoiceRecorder recorder) { this.recorder = recorder; }

    @Override
    public void run() {
        recorder.recording = recorder.f != null;
    }
}
