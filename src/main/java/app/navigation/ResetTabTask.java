/*
 * Coroutine body that ends a sync. When the chat view model reports syncing, it clears that flag,
 * pops the navigator's back stack and selects the Messages tab through an int state holder. When
 * not syncing it does nothing, so running it again after the flag is cleared has no effect.
 */
package app.navigation;

import Q2.G_2;
import S0.c0_2;
import app.chat2.ChatViewModel;
import home.MainTab;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetTabTask extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;
    public final G_2 navigator;
    public final c0_2 state;

    public ResetTabTask(ChatViewModel chatViewModel, G_2 navController, c0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.navigator = navController;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        G_2 navController = this.navigator;
        c0_2 mutableState = this.state;
        return new ResetTabTask(this.viewModel, navController, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetTabTask resetTabTask = (ResetTabTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resetTabTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChatViewModel chatViewModel = this.viewModel;
        // The flag is cleared before the pop. Even if popBackStack throws, a later run will not
        // pop again.
        if (chatViewModel.getSyncing()) {
            chatViewModel.setSyncing(false);
            // R8 had made popBackStack() static (as in ProfileClickAction 14).
            this.navigator.popBackStack();
            // The tab state stores MainTab.Messages.ordinal() as an Integer, the same form
            // ResetMessagesTabTask writes.
            this.state.setValue(Integer.valueOf(MainTab.Messages.ordinal()));
        }
        return Unit.INSTANCE;
    }
}
