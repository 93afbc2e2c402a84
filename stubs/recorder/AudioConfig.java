// Stand-in for the Tencent face SDK (not served): AudioConfig.
package recorder;

import android.media.AudioFormat;

public class AudioConfig {
    public int sampleRate = 16000;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int sensitivity = 0;
    public int videoWidth = 640;
    public int videoHeight = 480;
    public int cameraOrientation;
}
