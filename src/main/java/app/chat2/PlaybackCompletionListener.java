/*
 * Forwards a MediaPlayer completion callback to the owning ChatViewModel's stopPlayback, whichever
 * player finished.
 */
package app.chat2;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ChatViewModel owner;

    public PlaybackCompletionListener(ChatViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.owner.stopPlayback();
    }
}
