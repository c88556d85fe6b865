/*
 * Coroutine body that sets the captured MutableState to true when run. create makes a fresh
 * instance holding the same state for a new continuation. invoke builds that instance and runs its
 * body immediately, with Unit as the resume value.
 */
package app.ui2;

import app.base.Unit;
import app.concurrent.CoroutineScope;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.result.ResultKt;
import app.snapshot.MutableState;

public final class SetFlagAction extends SuspendLambda implements Function2 {
    public final MutableState flagState;

    public SetFlagAction(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flagState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetFlagAction(this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetFlagAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the flag is left unchanged.
        ResultKt.throwOnFailure(result);
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
