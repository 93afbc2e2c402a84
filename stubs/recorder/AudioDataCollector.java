// Stand-in for the Tencent face SDK (not served): AudioDataCollector.
package recorder;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Collects the recorded PCM of the answer. */
public class AudioDataCollector {
    private final AudioConfig config;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public AudioDataCollector(AudioConfig config) { this.config = config; }

    public synchronized void add(byte[] pcm, int length) { data.write(pcm, 0, length); }

    public synchronized String getAudioData() {
        return data.size() == 0 ? "" : Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP);
    }
}
