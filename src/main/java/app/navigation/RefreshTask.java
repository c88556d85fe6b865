/*
 * Coroutine body that calls launchConversationRefresh on the captured chat view model every time
 * it runs, with no conditions. invoke casts its first argument to CoroutineScope, then builds and
 * runs a fresh copy.
 */
package app.navigation;

import app.chat2.ChatViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshTask extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;

    public RefreshTask(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the view model is copied, so each run gets a new
        // instance bound to the given continuation.
        return new RefreshTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshTask refreshTask = (RefreshTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refreshTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Unlike RefreshMessagesTask, this refreshes even when conversations are already loaded or
        // present.
        this.viewModel.launchConversationRefresh();
        return Unit.INSTANCE;
    }
}
