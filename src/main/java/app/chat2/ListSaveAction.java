/*
 * Saves a whole message list through ChatViewModel.saveNonSecretMessages in one call, with the
 * given chat type and index. Running it as a coroutine body lets the caller pick the dispatcher
 * for the write.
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

public final class ListSaveAction extends SuspendLambda implements Function2 {
    public final String chatType;
    /**
     * Holds the caller's list by reference. Edits the caller makes before the body runs are what
     * gets saved.
     */
    public final ArrayList messages;
    public final int index;
    public final ChatViewModel viewModel;

    /**
     * The parameter order (index, continuation, chat type, list, view model) differs from the
     * field order, and create passes them in this same order.
     */
    public ListSaveAction(int i, Continuation continuation, String str, ArrayList arrayList, ChatViewModel chatViewModel) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.messages = arrayList;
        this.chatType = str;
        this.index = i;
    }

    public final Continuation create(Object value, Continuation continuation) {
        ArrayList arrayList = this.messages;
        ChatViewModel chatViewModel = this.viewModel;
        String str = this.chatType;
        return new ListSaveAction(this.index, continuation, str, arrayList, chatViewModel);
    }

    public final Object invoke(Object scope, Object continuation) {
        ListSaveAction listSaveAction = (ListSaveAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        listSaveAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList messages = this.messages;
        // The whole list goes in one call, and this body returns Unit whatever the save does.
        ChatViewModel.saveNonSecretMessages(this.viewModel, messages, this.chatType, this.index);
        return Unit.INSTANCE;
    }
}
