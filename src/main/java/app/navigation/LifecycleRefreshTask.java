/*
 * Coroutine body that asks the chat view model to launch a conversation refresh each time it runs.
 * invoke builds a fresh copy bound to the given continuation through create and runs it straight
 * away. The state value passed in never influences what happens.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;
import app.chat2.ChatViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Same body as RefreshTask, but its argument is cast to Lifecycle.State instead of
 * CoroutineScope. Passing another type throws ClassCastException.
 */
public final class LifecycleRefreshTask extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;

    public LifecycleRefreshTask(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LifecycleRefreshTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LifecycleRefreshTask lifecycleRefreshTask = (LifecycleRefreshTask) create((Lifecycle.State) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleRefreshTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // No condition comes before this call, so every lifecycle state delivered to invoke
        // triggers exactly one refresh request.
        this.viewModel.launchConversationRefresh();
        return Unit.INSTANCE;
    }
}
