/*
 * Coroutine body that asks the chat view model to refresh messages when the given MainTab is
 * Messages. It does so only if conversations are neither marked loaded nor already present. Every
 * other tab is a no-op. invoke runs the body synchronously through a fresh copy made by create.
 */
package app.navigation;

import home.MainTab;
import app.chat2.ChatViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshMessagesTask extends SuspendLambda implements Function2 {
    public final MainTab section;
    public final ChatViewModel viewModel;

    public RefreshMessagesTask(MainTab chat, ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.section = chat;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshMessagesTask(this.section, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshMessagesTask refreshMessagesTask = (RefreshMessagesTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refreshMessagesTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainTab chat = this.section;
        // A switch on an enum throws NullPointerException when section is null.
        switch (chat) {
            case Messages:
                ChatViewModel chatViewModel = this.viewModel;
                // Both conditions must hold. For example, loaded false with an empty list triggers
                // refreshMessages. Loaded false with items present, or loaded true with an empty
                // list, skips it, so ReplaceListTask marking an empty result as loaded stops
                // further refreshes.
                if (!chatViewModel.isConversationsLoaded() && chatViewModel.conversations.isEmpty()) {
                    chatViewModel.refreshMessages();
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
