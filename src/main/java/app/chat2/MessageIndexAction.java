/*
 * Puts each message into the view model's pending-send map, keyed by the message id. It adds or
 * replaces entries and never removes them.
 */
package app.chat2;

import com.belleno.app.data.model.Message;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;

public final class MessageIndexAction extends SuspendLambda implements Function2 {
    /**
     * Messages to register. An empty list leaves the map unchanged.
     */
    public final ArrayList messages;
    public final ChatViewModel viewModel;

    public MessageIndexAction(ArrayList arrayList, ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.messages = arrayList;
        this.viewModel = chatViewModel;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new MessageIndexAction(this.messages, this.viewModel, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        MessageIndexAction messageIndexAction = (MessageIndexAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        messageIndexAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        for (Message message : (ArrayList<Message>) this.messages) {
            ChatViewModel chatViewModel = this.viewModel;
            // The key is the boxed id. If two messages share an id, the later one in the list
            // replaces the earlier one, so only the last remains.
            chatViewModel.getPendingSends().put(new Integer(message.getId()), message);
        }
        return Unit.INSTANCE;
    }
}
