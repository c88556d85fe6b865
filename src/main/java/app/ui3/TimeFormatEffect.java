/*
 * Formats four captured long values with SettingsScreens.formatFileSize and writes the results
 * into four state holders as a Kotlin suspend lambda. It does no suspending and no arithmetic
 * beyond the clamp on offsetMs, so every run writes the same four results for the same inputs.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.SettingsScreens;

public final class TimeFormatEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long elapsedMs;
    public final long totalMs;
    public final S0.c0_2 hoursState;
    public final S0.c0_2 minutesState;
    public final S0.c0_2 secondsState;
    public final S0.c0_2 millisState;
    public final long offsetMs;
    public final long remainingMs;

    /**
     * Constructor order puts the four longs first, elapsed, total, offset, remaining, then the
     * holders in hours, minutes, seconds, millis order; create relies on that order.
     */
    public TimeFormatEffect(long elapsedMs, long totalMs, long offsetMs, long remainingMs, S0.c0_2 hoursState, S0.c0_2 minutesState, S0.c0_2 secondsState, S0.c0_2 millisState, Continuation continuation) {
        super(2, continuation);
        this.elapsedMs = elapsedMs;
        this.totalMs = totalMs;
        this.offsetMs = offsetMs;
        this.remainingMs = remainingMs;
        this.hoursState = hoursState;
        this.minutesState = minutesState;
        this.secondsState = secondsState;
        this.millisState = millisState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TimeFormatEffect(this.elapsedMs, this.totalMs, this.offsetMs, this.remainingMs, this.hoursState, this.minutesState, this.secondsState, this.millisState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TimeFormatEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Pairing is fixed: elapsedMs to hoursState, totalMs to minutesState, offsetMs to
        // secondsState and remainingMs to millisState.
        this.hoursState.setValue(SettingsScreens.formatFileSize(this.elapsedMs));
        this.minutesState.setValue(SettingsScreens.formatFileSize(this.totalMs));
        // Negative offsets are clamped to zero before formatting: an offsetMs of -250 is formatted
        // as 0, while 250 stays 250.
        this.secondsState.setValue(SettingsScreens.formatFileSize(Math.max(this.offsetMs, 0L)));
        this.millisState.setValue(SettingsScreens.formatFileSize(this.remainingMs));
        return Unit.INSTANCE;
    }
}
