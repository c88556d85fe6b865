/*
 * Coroutine body that re-sorts a product list by the chosen sort option. create copies the four
 * captured states into a new instance with a fresh continuation, and invoke builds that instance
 * and runs it at once. invokeSuspend does its work without suspending and always returns Unit.
 */
package app.ui3;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListRefreshJob extends SuspendLambda implements Function2 {
    public final S0.c0_2 $refreshing$delegate;
    public final S0.c0_2 $products$delegate;
    public final S0.b0_2 $listState;
    public final S0.c0_2 $sortOption$delegate;

    /**
     * Takes the continuation first and listState before the other states, which is not the field
     * order. create must pass the values back in this same parameter order.
     */
    public ListRefreshJob(Continuation continuation, S0.b0_2 listState, S0.c0_2 refreshing, S0.c0_2 products, S0.c0_2 sortOption) {
        super(2, continuation);
        this.$refreshing$delegate = refreshing;
        this.$products$delegate = products;
        this.$listState = listState;
        this.$sortOption$delegate = sortOption;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListRefreshJob(continuation, this.$listState, this.$refreshing$delegate, this.$products$delegate, this.$sortOption$delegate);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ListRefreshJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        List sortOptions = AppNavigation.sortOptions;
        // Only re-sort when no refresh is running.
        if (!((Boolean) this.$refreshing$delegate.getValue()).booleanValue()) {
            // The product list, the list state and the sort option are all passed to
            // AppNavigation.sortByOption.
            AppNavigation.sortByOption(this.$products$delegate, this.$listState, this.$sortOption$delegate);
        }
        return Unit.INSTANCE;
    }
}
