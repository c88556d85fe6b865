/*
 * Coroutine body that reads the Boolean in flagState and, through CallMessageUtils, writes the
 * opposite into targetState. When the flag was true, it also resets indexState to 0. create copies
 * all three holders into a new instance, and invoke runs it at once.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleStateJob extends SuspendLambda implements Function2 {
    public final S0.j1_2 flagState;
    public final S0.c0_2 targetState;
    public final S0.b0_2 indexState;

    public ToggleStateJob(S0.j1_2 flagState, S0.c0_2 targetState, S0.b0_2 indexState, Continuation completion) {
        super(2, completion);
        this.flagState = flagState;
        this.targetState = targetState;
        this.indexState = indexState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        S0.c0_2 targetState = this.targetState;
        S0.b0_2 indexState = this.indexState;
        return new ToggleStateJob(flagState, targetState, indexState, completion);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        ToggleStateJob job = (ToggleStateJob) create((CoroutineScope) o, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any state is read.
        ResultKt.throwOnFailure(o);
        S0.j1_2 flagState = this.flagState;
        float radius = CallMessageUtils.BubbleRadius;
        // flagState must hold a non-null Boolean; null fails unboxing with NullPointerException.
        boolean booleanValue = (Boolean) flagState.getValue();
        S0.c0_2 targetState = this.targetState;
        // If the flag is true, targetState becomes false and indexState becomes 0. If it is false,
        // targetState becomes true and indexState keeps its value.
        if (booleanValue) {
            CallMessageUtils.writeBooleanState(targetState, false);
            CallMessageUtils.writeIntState(indexState, 0);
        } else {
            CallMessageUtils.writeBooleanState(targetState, true);
        }
        return Unit.INSTANCE;
    }
}
