// Stand-in for the Tencent face SDK (not served): c_2$b.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.a;

import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.VoiceRecorder;

import recorder.RecordFinishListener;

/** Tells whether the will video started. */
public class c_2$b implements Runnable {
    private final VoiceRecorder recorder;
    private final RecordFinishListener listener;

    public c_2$b(VoiceRecorder recorder, RecordFinishListener listener) {
        this.recorder = recorder;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onRecordFinished(recorder.recording);
    }
}
