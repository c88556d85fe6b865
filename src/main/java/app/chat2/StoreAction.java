/*
 * Writes one position into the message DB for a single conversation. The conversation key is built
 * from its id and chat type with ChatViewModel.buildConvKey.
 */
package app.chat2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class StoreAction extends SuspendLambda implements Function2 {
    public final String chatType;
    public final int conversationId;
    public final int position;
    public final ChatViewModel viewModel;

    /**
     * The parameter order is view model, chat type, conversation id, position, and create passes
     * them in this same order.
     */
    public StoreAction(ChatViewModel chatViewModel, String str, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.chatType = str;
        this.conversationId = i;
        this.position = i2;
    }

    public final Continuation create(Object value, Continuation continuation) {
        int i = this.conversationId;
        int i2 = this.position;
        return new StoreAction(this.viewModel, this.chatType, i, i2, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        StoreAction storeAction = (StoreAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        storeAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ChatViewModel chatViewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Unlike PositiveIdAction, this has no positive check, so a zero or negative position is
        // written as given. The key is rebuilt on each run from conversationId and chatType.
        chatViewModel.getMessageDb().updatePosition(this.position, ChatViewModel.buildConvKey(this.conversationId, this.chatType));
        return Unit.INSTANCE;
    }
}
