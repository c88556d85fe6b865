/*
 * Coroutine body that acts on the chat view model's initialized flag as a one-shot trigger. When
 * the flag is true, it sets it back to false and writes the ordinal of Chat.Messages into an int
 * state holder. A later run does nothing until something sets the flag to true again.
 */
package app.navigation;

import S0.c0_2;
import app.chat2.ChatViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetMessagesTabTask extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;
    public final c0_2 state;

    public ResetMessagesTabTask(ChatViewModel chatViewModel, c0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetMessagesTabTask(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetMessagesTabTask resetMessagesTabTask = (ResetMessagesTabTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetMessagesTabTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatViewModel chatViewModel = this.viewModel;
        // The value is cast to Boolean and unboxed, so initialized must hold a non-null Boolean or
        // this line throws.
        if (((Boolean) chatViewModel.initialized.getValue()).booleanValue()) {
            // The flag is cleared before the tab is written, so the condition is false on every
            // later run until the flag is set again.
            chatViewModel.initialized.setValue(Boolean.FALSE);
            // Stores a boxed Integer ordinal, not the enum constant itself.
            this.state.setValue(Integer.valueOf(Chat.Messages.ordinal()));
        }
        return Unit.INSTANCE;
    }
}
