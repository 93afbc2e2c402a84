// Stand-in for the Tencent face SDK (not served): AudioCompletionListener.
package audio;

import android.media.MediaPlayer;

public class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    private final AudioInfoPlayer player;
    private final AudioInfoPlayer.AudioStateListener listener;

    public AudioCompletionListener(AudioInfoPlayer player, AudioInfoPlayer.AudioStateListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.release();
        listener.onPlayFinish();
    }
}
