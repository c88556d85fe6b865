/*
 * Coroutine body that, when the token string is non-null, wipes the chat view model's data and the
 * conversation cache, then hands the route "auth" and a NavGraphLambda of kind 26 to navigator.m.
 * invoke builds a fresh copy through create, bound to the given continuation, and runs
 * invokeSuspend on it at once. With a null token the task does nothing and still returns Unit.
 */
package app.navigation;

import Q2.G_2;
import app.chat2.ChatViewModel;
import app.chat2.ConversationCacheViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AuthNavigateTask extends SuspendLambda implements Function2 {
    public final String token;
    public final ChatViewModel viewModel;
    public final ConversationCacheViewModel session;
    public final G_2 navigator;

    public AuthNavigateTask(String str, ChatViewModel chatViewModel, ConversationCacheViewModel conversationCacheViewModel, G_2 navController, Continuation continuation) {
        super(2, continuation);
        this.token = str;
        this.viewModel = chatViewModel;
        this.session = conversationCacheViewModel;
        this.navigator = navController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConversationCacheViewModel conversationCacheViewModel = this.session;
        G_2 navController = this.navigator;
        return new AuthNavigateTask(this.token, this.viewModel, conversationCacheViewModel, navController, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AuthNavigateTask authNavigateTask = (AuthNavigateTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        authNavigateTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so neither the clears nor
        // navigation run on an error result.
        ResultKt.throwOnFailure(result);
        if (this.token != null) {
            // Both clears finish before the route is handed to the navigator, so nothing from the
            // old session is left by then.
            this.viewModel.clearAllData();
            this.session.clearCache();
            NavGraphLambda navGraphLambda = new NavGraphLambda(26);
            this.navigator.m("auth", navGraphLambda);
        }
        return Unit.INSTANCE;
    }
}
