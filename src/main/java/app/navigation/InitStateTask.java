/*
 * Coroutine body that installs two callbacks on the static SessionManager: a LogoutAction of kind
 * 0 as authRetrofit and an ActionLambda of kind 7 as httpClient. Both capture the same chat view
 * model, conversation cache, auth view model and navigator. A later run replaces both with new
 * objects bound to that run's arguments. Apart from these two static writes the body does nothing.
 */
package app.navigation;

import Q2.G_2;
import app.api.SessionManager;
import app.chat2.AuthViewModel;
import app.chat2.ChatViewModel;
import app.chat2.ConversationCacheViewModel;
import app.ui.home.ActionLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitStateTask extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;
    public final ConversationCacheViewModel session;
    public final AuthViewModel screenModel;
    public final G_2 navigator;

    public InitStateTask(ChatViewModel chatViewModel, ConversationCacheViewModel conversationCacheViewModel, AuthViewModel authViewModel, G_2 navController, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.session = conversationCacheViewModel;
        this.screenModel = authViewModel;
        this.navigator = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthViewModel authViewModel = this.screenModel;
        G_2 navController = this.navigator;
        return new InitStateTask(this.viewModel, this.session, authViewModel, navController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitStateTask initStateTask = (InitStateTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initStateTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LogoutAction logoutAction = SessionManager.authRetrofit;
        AuthViewModel authViewModel = this.screenModel;
        ChatViewModel chatViewModel = this.viewModel;
        ConversationCacheViewModel conversationCacheViewModel = this.session;
        G_2 navController = this.navigator;
        // LogoutAction takes its arguments in the order kind, navigator, auth view model, chat
        // view model, cache, which is not this class's field order. Kind 0 clears data and cache,
        // puts the session message or a fixed fallback into errorMessage, clears login and hands
        // "auth" to the navigator.
        SessionManager.authRetrofit = new LogoutAction(0, navController, authViewModel, chatViewModel, conversationCacheViewModel);
        // ActionLambda gets the same four objects in this class's field order, with kind 7 last.
        SessionManager.httpClient = new ActionLambda(this.viewModel, this.session, this.screenModel, this.navigator, 7);
        return Unit.INSTANCE;
    }
}
