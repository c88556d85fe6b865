/*
 * Coroutine body with no captured state that calls ConnectionManager.startConnection() each time
 * it runs.
 */
package app.navigation;

import app.api.ConnectionManager;
import java.util.LinkedHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheTask extends SuspendLambda implements Function2 {
    /**
     * The arity given here goes to SuspendLambda, but create always rebuilds with 2, matching the
     * two-argument invoke.
     */
    public ClearCacheTask(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object valueArg, Continuation continuation) {
        return new ClearCacheTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearCacheTask clearCacheTask = (ClearCacheTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearCacheTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LinkedHashMap connections = ConnectionManager.connections;
        // Runs synchronously inside invokeSuspend, so any exception it throws propagates straight
        // out of invoke.
        ConnectionManager.startConnection();
        return Unit.INSTANCE;
    }
}
