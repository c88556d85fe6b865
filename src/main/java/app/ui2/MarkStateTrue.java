/*
 * Runs as a coroutine body that sets the given state to true and finishes without suspending.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarkStateTrue extends SuspendLambda implements Function2
{
    public final S0.c0_2 state;

    public MarkStateTrue(S0.c0_2 mutablestate, Continuation continuation)
    {
        super(2, continuation);
        state = mutablestate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new MarkStateTrue(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // invoke builds a fresh instance through create, bound to the same state, then runs its
        // body directly and returns Unit regardless of what invokeSuspend returned.
        MarkStateTrue task = (MarkStateTrue)create((CoroutineScope)obj, (Continuation)obj1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is passed to a.a_2.d before any work, and the state change happens
        // only if that call returns normally.
        a.a_2.d(obj);
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
