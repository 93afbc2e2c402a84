// Stand-in for the Tencent face SDK (not served): VoiceRecorder.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder;

import android.os.Handler;
import android.os.Looper;


import java.io.File;

import encoder.VideoEncoder;
import recorder.AudioConfig;
import recorder.AudioDataCollector;
import recorder.MediaRecorderHelper;
import recorder.VadListener;

/** Records the answer (audio, with its voice detection) and the will video (field names as the will fragment uses them). */
public class VoiceRecorder {
    /** Voice activity listener. */
    public VadListener a;
    /** Voice detector. */
    public VolumeDetector b;
    /** Audio settings. */
    public AudioConfig c;
    /** Microphone / video recorder. */
    public MediaRecorderHelper d;
    /** Recorded answer. */
    public AudioDataCollector e;
    /** Video path. */
    public String f;
    /** Detecting, collecting. */
    public volatile boolean h, i;
    /** Where detector events are posted. */
    public final Handler j = new Handler(Looper.getMainLooper());
    /** Takes the microphone's PCM: into the answer and through the detector. */
    public final MediaRecorderHelper.PcmListener k = new MediaRecorderHelper.PcmListener() {
        @Override
        public void onPcm(byte[] pcm, int length) {
            if (i && e != null) {
                e.add(pcm, length);
            }
            if (h && b != null && a != null) {
                b.feed(pcm, length, a);
            }
        }
    };
    public volatile boolean recording;
    public VideoEncoder videoEncoder;

    /** Stops the answer detection. */
    public void a() {
        h = false;
        if (b != null) {
            b.g = false;
        }
    }

    /** Deletes the old videos in dir. */
    public void b(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Releases the recorder. */
    public void c() {
        recording = false;
        h = false;
        i = false;
        if (d != null) {
            d.stop();
            d = null;
        }
    }

    /** Drains the queued preview frames into the video encoder. */
    public class FrameTask implements Runnable {
        @Override
        public void run() {
            VideoEncoder encoder = videoEncoder;
            if (encoder != null && !encoder.running) {
                encoder.frameQueue.clear();
            }
        }
    }
}
