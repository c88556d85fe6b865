/*
 * Runs a captured Function1 on a captured m1.e_2 value as a coroutine body that never suspends.
 * invoke builds a fresh copy through create, runs invokeSuspend at once and always returns Unit.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlowCollectorJob extends SuspendLambda implements Function2 {
    public final Function1 action;
    public final m1.e_2 model;

    public FlowCollectorJob(Function1 function1, m1.e_2 model, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
        this.model = model;
    }

    /**
     * The scope value is not kept; each copy shares the same action and model references.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlowCollectorJob(this.action, this.model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FlowCollectorJob flowCollectorJob = (FlowCollectorJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        flowCollectorJob.invokeSuspend(unit);
        return unit;
    }

    /**
     * A failed result rethrows its exception before the action runs; otherwise the action's return
     * value is dropped.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.action.invoke(this.model);
        return Unit.INSTANCE;
    }
}
