/*
 * Copies fields of a conversation into three state holders as a Kotlin suspend lambda: the
 * conversation id goes to sizeState, isPinned to firstFlagState and isMuted to secondFlagState. A
 * null source leaves all three untouched, so earlier values remain.
 */
package app.ui3;

import app.chat2.ConversationItem;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateSyncEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final S0.c0_2 firstFlagState;
    public final S0.c0_2 secondFlagState;
    public final ConversationItem source;
    public final S0.c0_2 sizeState;

    /**
     * Constructor order is source, then sizeState, firstFlagState and secondFlagState, which
     * differs from the field declaration order.
     */
    public StateSyncEffect(ConversationItem source, S0.c0_2 state, S0.c0_2 state2, S0.c0_2 state3, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.sizeState = state;
        this.firstFlagState = state2;
        this.secondFlagState = state3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create passes the states back in constructor order, so each fresh run keeps the same
        // mapping.
        return new StateSyncEffect(this.source, this.sizeState, this.firstFlagState, this.secondFlagState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StateSyncEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ConversationItem conversationItem = this.source;
        if (conversationItem != null) {
            // The id is boxed, so sizeState ends up holding an Integer; a conversation with id 42
            // stores 42.
            this.sizeState.setValue(new Integer(conversationItem.getConversationId()));
            this.firstFlagState.setValue(conversationItem.isPinned());
            this.secondFlagState.setValue(conversationItem.isMuted());
        }
        return Unit.INSTANCE;
    }
}
