/*
 * Coroutine body that calls the captured Function0 once and completes. It has no suspension point,
 * so each run ends within its first invokeSuspend call.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeOnceCoroutine2 extends SuspendLambda implements Function2 {
    public final Function0 $action;

    public InvokeOnceCoroutine2(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create makes a fresh instance sharing the same action. The CoroutineScope argument
        // is not kept.
        return new InvokeOnceCoroutine2(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeOnceCoroutine2) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultArg) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown before the action runs, so the action is skipped
        // in that case.
        ResultKt.throwOnFailure(resultArg);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
