/*
 * Coroutine body that applies a play or pause request to an ExoPlayer and keeps play-time
 * accounting in two shared AtomicLongs. Starting playback stamps the start time. Pausing adds the
 * elapsed span to the running total and clears the stamp. The body never suspends, so invoke runs
 * it to completion at once.
 */
package app.video;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayWhenReadyCoroutine extends SuspendLambda implements Function2 {

    public final ExoPlayer player;

    public final boolean playWhenReady;

    public final AtomicLong playStartedAt;

    public final AtomicLong accumulatedPlayTime;

    public PlayWhenReadyCoroutine(ExoPlayer exoPlayer, boolean playWhenReady, AtomicLong playStartedAt, AtomicLong accumulatedPlayTime, Continuation continuation) {
        super(2, continuation);
        this.player = exoPlayer;
        this.playWhenReady = playWhenReady;
        this.playStartedAt = playStartedAt;
        this.accumulatedPlayTime = accumulatedPlayTime;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlayWhenReadyCoroutine(this.player, this.playWhenReady, this.playStartedAt, this.accumulatedPlayTime, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a fresh instance bound to the given continuation, carrying over the
        // player, the flag and both counters; the scope argument plays no part.
        PlayWhenReadyCoroutine playWhenReadyCoroutine = (PlayWhenReadyCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        playWhenReadyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown here before the player is touched.
        ResultKt.throwOnFailure(result);
        this.player.setPlayWhenReady(this.playWhenReady);
        AtomicLong atomicLong = this.playStartedAt;
        if (this.playWhenReady) {
            // elapsedRealtime is monotonic and keeps counting during deep sleep, so spans measured
            // against it are not skewed by changes to the wall clock.
            atomicLong.set(SystemClock.elapsedRealtime());
        } else {
            // Add the time since playback started to the running total.
            long startedAt = atomicLong.getAndSet(0L);
            // A zero stamp means no span is running, for example after two pauses in a row.
            // Otherwise, a start at 10000 and a pause at 13500 add 3500 ms to the total.
            if (startedAt > 0) {
                this.accumulatedPlayTime.addAndGet(SystemClock.elapsedRealtime() - startedAt);
            }
        }
        return Unit.INSTANCE;
    }
}
