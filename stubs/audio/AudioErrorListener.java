// Stand-in for the Tencent face SDK (not served): AudioErrorListener.
package audio;

import android.media.MediaPlayer;

public class AudioErrorListener implements MediaPlayer.OnErrorListener {
    private final AudioInfoPlayer player;
    private final AudioInfoPlayer.AudioStateListener listener;

    public AudioErrorListener(AudioInfoPlayer player, AudioInfoPlayer.AudioStateListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.release();
        listener.onPlayError("play error " + what, String.valueOf(extra));
        return true;
    }
}
