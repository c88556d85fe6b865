/*
 * A dispose handler that releases the held ExoPlayer. Every kind value takes the same path, so
 * each dispose call releases the player whatever kind was given.
 */
package app.ui2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerReleaseEffect implements androidx.compose.runtime.DisposableEffectResult {
    public final ExoPlayer player;
    public final int kind;

    public PlayerReleaseEffect(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                player.release();
                return;
            }
            case 1: {
                player.release();
                return;
            }
            default: {
                player.release();
                return;
            }
        }
    }
}
