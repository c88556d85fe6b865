/*
 * Coroutine body that seeks the given ExoPlayer to the position read through e() on the S0.l0_2
 * delegate and then starts playback. It has no suspension point, so it completes in one pass.
 */
package app.ui2;

import androidx.media3.exoplayer.ExoPlayer;

public final class SeekAndPlayAction extends H5.j_2 implements O5.d_2 {
    public final ExoPlayer $player;
    public final S0.l0_2 $playerView$delegate;

    public SeekAndPlayAction(ExoPlayer exoPlayer, S0.l0_2 animatedValue, F5.d_2 continuation) {
        super(2, continuation);
        this.$player = exoPlayer;
        this.$playerView$delegate = animatedValue;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        // Copies both captured values into a new instance bound to the given continuation.
        return new SeekAndPlayAction(this.$player, this.$playerView$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SeekAndPlayAction) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // The seek comes before play(), so playback starts from the position just read.
        this.$player.seekTo(this.$playerView$delegate.e());
        this.$player.play();
        return B5.C_2.a;
    }
}
