/*
 * Runs as a coroutine body that marks a list load as started. It sets the loading state to true,
 * then hands a new LoadListCoroutine3, built from the error, loading and items states, to Y5.z.u
 * together with the captured scope. The body returns right after that hand-off without suspending,
 * so it finishes in one pass.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallStateLauncher extends SuspendLambda implements Function2 {
    public final MutableState $isLoading$delegate;
    public final CoroutineScope $scope;
    public final MutableState $errorState$delegate;
    public final MutableState $itemsState$delegate;

    public CallStateLauncher(Continuation continuation, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope) {
        super(2, continuation);
        this.$isLoading$delegate = mutableState;
        this.$scope = coroutineScope;
        this.$errorState$delegate = mutableState2;
        this.$itemsState$delegate = mutableState3;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured states into a fresh instance in the slots the constructor fills. The
        // constructor's second to fourth parameters map to loading, error and items, so reordering
        // the arguments here would cross the states.
        CallStateLauncher callStateLauncher = new CallStateLauncher(continuation, this.$isLoading$delegate, this.$errorState$delegate, this.$itemsState$delegate, this.$scope);
        return callStateLauncher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CallStateLauncher callStateLauncher = (CallStateLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        callStateLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState isLoading = this.$isLoading$delegate;
        // Set before the hand-off, so the loading state already reads true when LoadListCoroutine3
        // receives it.
        isLoading.setValue(Boolean.TRUE);
        MutableState mutableState = this.$itemsState$delegate;
        Y5.z.u(this.$scope, null, null, new LoadListCoroutine3(this.$errorState$delegate, isLoading, mutableState, null), 3);
        return Unit.INSTANCE;
    }
}
