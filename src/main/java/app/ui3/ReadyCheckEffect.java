/*
 * Runs a one-step check as a Kotlin suspend lambda: if the view model reports a logged-in user,
 * onReady is called, otherwise nothing happens. There is no suspension point, so each run finishes
 * within a single invokeSuspend call.
 */
package app.ui3;

import app.chat2.AuthViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReadyCheckEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0 onReady;
    public final AuthViewModel viewModel;

    public ReadyCheckEffect(AuthViewModel authViewModel, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
        this.onReady = function0;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance sharing the same view model and callback, so nothing
        // carries over between runs.
        return new ReadyCheckEffect(this.viewModel, this.onReady, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReadyCheckEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure.
        ResultKt.throwOnFailure(result);
        if (this.viewModel.isLoggedIn()) {
            this.onReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
