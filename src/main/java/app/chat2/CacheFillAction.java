/*
 * Fills the view model's preloaded-message map from local storage for the conversations chosen by
 * C5.n_2.T from a snapshot of the list and count. Each conversation gets a key built from its chat
 * type and id. It is loaded only if that key is absent, and it is stored only if loadLocalMessages
 * returns a list.
 */
package app.chat2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;

public final class CacheFillAction extends SuspendLambda implements Function2 {
    /**
     * Passed with the snapshot to C5.n_2.T to pick which conversations are visited.
     */
    public final int count;
    public final ChatViewModel viewModel;

    public CacheFillAction(int i, Continuation continuation, ChatViewModel chatViewModel) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.count = i;
    }

    public final Continuation create(Object value, Continuation continuation) {
        ChatViewModel chatViewModel = this.viewModel;
        return new CacheFillAction(this.count, continuation, chatViewModel);
    }

    public final Object invoke(Object scope, Object continuation) {
        CacheFillAction cacheFillAction = (CacheFillAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cacheFillAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object resultArg) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultArg);
        // Read on IO while the main thread edits the list: its snapshot (toList), not the live list (an edit between size and get threw)
        for (ConversationItem conversationItem : (Iterable<ConversationItem>) C5.n_2.T(this.viewModel.conversations.toList(), this.count)) {
            // The key is the chat type, an underscore and the id, so chat type "private" with id 7
            // gives "private_7".
            StringBuilder sb = new StringBuilder();
            ChatViewModel chatViewModel = this.viewModel;
            sb.append(conversationItem.getChatType());
            sb.append('_');
            sb.append(conversationItem.getId());
            String sb2 = sb.toString();
            // Keys already present are skipped, so a conversation that is already cached is not
            // read from storage again. This check runs before the lock, and only the put happens
            // inside it.
            if (!chatViewModel.getPreloadedMessages().containsKey(sb2)) {
                ArrayList cachedMessages = chatViewModel.loadLocalMessages(conversationItem.getId(), conversationItem.getChatType());
                // A null result leaves no entry, so a later fill tries that conversation again.
                if (cachedMessages != null) {
                    // The lock is the map object itself, so other code that synchronizes on the
                    // same map is excluded during the put.
                    synchronized (chatViewModel.getPreloadedMessages()) {
                        chatViewModel.getPreloadedMessages().put(sb2, cachedMessages);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
