/*
 * Refreshes the message list and then the current chat, in that order, on whichever dispatcher
 * runs this coroutine.
 */
package app.chat2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RefreshAction extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;

    public RefreshAction(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
    }

    public final Continuation create(Object value, Continuation continuation) {
        ChatViewModel chatViewModel = this.viewModel;
        return new RefreshAction(chatViewModel, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        RefreshAction refreshAction = (RefreshAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refreshAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ChatViewModel chatViewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both calls run in sequence in the same body, so the chat refresh starts only after
        // refreshMessages returns.
        chatViewModel.refreshMessages();
        // If refreshMessages throws, this call is skipped and the exception ends the coroutine.
        chatViewModel.refreshCurrentChat();
        return Unit.INSTANCE;
    }
}
