// Stand-in for the Tencent face SDK (not served): AudioInfoPlayer.
package audio;

import android.media.MediaPlayer;

/** Plays the will question. */
public class AudioInfoPlayer {
    public MediaPlayer mediaPlayer;

    public interface AudioStateListener {
        void onStartPlay();

        void onPrepared(int duration);

        void onPrepareError(String msg, String extra);

        void onPlayFinish();

        void onPlayError(String msg, String extra);
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
