/*
 * Coroutine body that swaps the chat view model's conversations for a captured list and then marks
 * them loaded. Clearing and refilling keeps the same conversations collection object, so anything
 * holding that reference sees the new contents. The loaded flag is set only after the contents are
 * in place.
 */
package app.navigation;

import app.chat2.ChatViewModel;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReplaceListTask extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;
    /**
     * Held by reference, and create hands the same list to each copy, so changes made to it before
     * a run are what gets copied in.
     */
    public final List items;

    public ReplaceListTask(ChatViewModel chatViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReplaceListTask(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReplaceListTask replaceListTask = (ReplaceListTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        replaceListTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.conversations.clear();
        // A null items list throws here, after the clear, leaving conversations empty and the flag
        // unchanged. An empty items list leaves conversations empty but still marked loaded.
        chatViewModel.conversations.addAll((Collection) this.items);
        chatViewModel.setConversationsLoaded(true);
        return Unit.INSTANCE;
    }
}
