/*
 * Coroutine body that matches an ExoPlayer's volume to a sound-enabled state. The state is read
 * once per run, so a later change takes effect only when this job runs again. invoke builds a
 * fresh instance through create and runs it straight away.
 */
package app.ui3;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerVolumeSync extends SuspendLambda implements Function2 {
    public final ExoPlayer $player;
    public final S0.c0_2 $soundEnabled;

    /**
     * The state comes before the player in the parameters, and create keeps that order.
     */
    public PlayerVolumeSync(Continuation continuation, S0.c0_2 soundEnabled, ExoPlayer exoPlayer) {
        super(2, continuation);
        this.$player = exoPlayer;
        this.$soundEnabled = soundEnabled;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new PlayerVolumeSync(completion, this.$soundEnabled, this.$player);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PlayerVolumeSync) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the player is touched.
        ResultKt.throwOnFailure(result);
        S0.j1_2 soundEnabled = this.$soundEnabled;
        // Full volume while the state is true, silent otherwise.
        this.$player.setVolume(((Boolean) soundEnabled.getValue()).booleanValue() ? 1.0f : 0.0f);
        return Unit.INSTANCE;
    }
}
