// Stand-in for the Tencent face SDK (not served): VideoEncoder.
package encoder;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/** Encodes the queued preview frames of the will video. */
public class VideoEncoder {
    public volatile boolean running;
    public MediaCodec codec;
    public MediaMuxer muxer;
    public final Queue<Frame> frameQueue = new ConcurrentLinkedQueue<>();
    public final Object frameLock = new Object();
    public CountDownLatch frameLatch;

    public class Frame {
        public final long timeNanos;
        public final byte[] data;

        public Frame(long timeNanos, byte[] data) {
            this.timeNanos = timeNanos;
            this.data = data;
        }
    }
}
