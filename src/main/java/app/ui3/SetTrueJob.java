/*
 * Coroutine body that sets flag to true once and completes with Unit. create gives each start its
 * own instance sharing the same flag holder, and invoke runs that instance at once.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetTrueJob extends SuspendLambda implements Function2 {
    public final S0.c0_2 flag;

    public SetTrueJob(S0.c0_2 flag, Continuation completion) {
        super(2, completion);
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        // The scope argument is not used; only the flag holder carries over.
        return new SetTrueJob(flag, completion);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        SetTrueJob job = (SetTrueJob) create((CoroutineScope) o, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is rethrown here and the flag is left as it was.
        ResultKt.throwOnFailure(o);
        Boolean value = Boolean.TRUE;
        flag.setValue(value);
        return Unit.INSTANCE;
    }
}
