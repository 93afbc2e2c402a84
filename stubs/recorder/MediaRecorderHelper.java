// Stand-in for the Tencent face SDK (not served): MediaRecorderHelper.
package recorder;

import android.media.AudioRecord;
import android.media.AudioFormat;
import android.media.MediaRecorder;

import face.WillVideoParam;

/** Opens the microphone; with a video param it records the will video. */
public class MediaRecorderHelper {
    public interface PcmListener {
        void onPcm(byte[] pcm, int length);
    }

    public PcmListener listener;
    private final WillVideoParam videoParam;
    private AudioRecord audioRecord;

    public MediaRecorderHelper() { this(null); }

    public MediaRecorderHelper(WillVideoParam videoParam) { this.videoParam = videoParam; }

    public boolean initAudioRecord(boolean stereo, int sampleRate, int channelConfig, int sensitivity) {
        try {
            int size = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, size);
            return audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void stop() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }
}
