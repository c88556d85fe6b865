/*
 * Coroutine body that, once started, calls PhaseBScreens.startLoadingJob with its stored state,
 * scope, shared state and flags, then completes with Unit. create copies all four values into a
 * new instance for each start, and invoke runs that instance's body directly.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateJob extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final S0.c0_2 state;
    public final int flags;
    public final S0.c0_2 sharedState;

    /**
     * The parameter order is flags, completion, state, sharedState, scope, which differs from
     * startLoadingJob's order; callers must follow this one.
     */
    public ResetStateJob(int flags, Continuation completion, S0.c0_2 state, S0.c0_2 sharedState, CoroutineScope scope) {
        super(2, completion);
        this.scope = scope;
        this.state = state;
        this.flags = flags;
        this.sharedState = sharedState;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        int flags = this.flags;
        S0.c0_2 sharedState = this.sharedState;
        CoroutineScope scope = this.scope;
        // The incoming scope argument o is ignored; startLoadingJob receives the scope given at
        // construction.
        return new ResetStateJob(flags, completion, state, sharedState, scope);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        ResetStateJob job = (ResetStateJob) create((CoroutineScope) o, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so startLoadingJob runs only on success.
        ResultKt.throwOnFailure(o);
        int flags = this.flags;
        S0.c0_2 sharedState = this.sharedState;
        CoroutineScope scope = this.scope;
        PhaseBScreens.startLoadingJob(state, scope, sharedState, flags);
        return Unit.INSTANCE;
    }
}
