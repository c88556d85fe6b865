/*
 * Stops the owning view model's playback whenever MediaPlayer reports an error.
 */
package app.chat2;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final ChatViewModel owner;

    public PlaybackErrorListener(ChatViewModel chatViewModel) {
        this.owner = chatViewModel;
    }

    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.owner.stopPlayback();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
