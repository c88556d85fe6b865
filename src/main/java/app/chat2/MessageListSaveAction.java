/*
 * Saves one message with a chat type and index supplied by the caller. It first passes the message
 * through C5.o_2.g, then calls saveNonSecretMessages. Unlike MessageSaveAction, the chat type here
 * comes from the caller and not from the message.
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

public final class MessageListSaveAction extends SuspendLambda implements Function2 {
    /**
     * This value is used even if it differs from the message's own chat type.
     */
    public final String chatType;
    public final int index;
    public final Message message;
    public final ChatViewModel viewModel;

    public MessageListSaveAction(ChatViewModel chatViewModel, Message message, String str, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.message = message;
        this.chatType = str;
        this.index = i;
    }

    public final Continuation create(Object value, Continuation continuation) {
        String str = this.chatType;
        int i = this.index;
        return new MessageListSaveAction(this.viewModel, this.message, str, i, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        MessageListSaveAction messageListSaveAction = (MessageListSaveAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        messageListSaveAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The chat type is this action's field, not message.getChatType(), and it is passed with
        // the index given at construction.
        ChatViewModel.saveNonSecretMessages(this.viewModel, C5.o_2.g(this.message), this.chatType, this.index);
        return Unit.INSTANCE;
    }
}
