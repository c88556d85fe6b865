/*
 * Saves one message through saveNonSecretMessages after passing it through C5.o_2.g. The chat type
 * is taken from the message itself, so callers only supply the index.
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

public final class MessageSaveAction extends SuspendLambda implements Function2 {
    public final Message message;
    /**
     * Passed unchanged to saveNonSecretMessages.
     */
    public final int index;
    public final ChatViewModel viewModel;

    public MessageSaveAction(ChatViewModel chatViewModel, Message message, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.message = message;
        this.index = i;
    }

    public final Continuation create(Object value, Continuation continuation) {
        Message message = this.message;
        int i = this.index;
        return new MessageSaveAction(this.viewModel, message, i, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        MessageSaveAction messageSaveAction = (MessageSaveAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        messageSaveAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // getChatType is read when the body runs, not when the action is built.
        ChatViewModel.saveNonSecretMessages(this.viewModel, C5.o_2.g(this.message), this.message.getChatType(), this.index);
        return Unit.INSTANCE;
    }
}
