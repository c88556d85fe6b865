/*
 * Coroutine body that passes its session to l1.u_2.a once and completes with Unit. create copies
 * the session into a new instance for each start, and invoke builds that instance and runs its
 * body immediately.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseSessionJob extends SuspendLambda implements Function2 {
    public final l1.u_2 session;

    public ReleaseSessionJob(l1.u_2 session, Continuation completion) {
        super(2, completion);
        this.session = session;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new ReleaseSessionJob(session, completion);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        // The scope argument is cast but not stored; the new job keeps only the session and the
        // completion.
        ReleaseSessionJob job = (ReleaseSessionJob) create((CoroutineScope) o, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so the session call is skipped in that case.
        ResultKt.throwOnFailure(o);
        l1.u_2.a(session);
        return Unit.INSTANCE;
    }
}
