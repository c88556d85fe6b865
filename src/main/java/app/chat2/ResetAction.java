/*
 * Logs the user out. It clears the session, stops the connection, drops the cached wallet, clears
 * the current user and the logged-in flag, and finally runs onDone. Because onDone runs last, the
 * callback sees all of that state already cleared.
 */
package app.chat2;

import app.api.ConnectionManager;
import app.api.SessionManager;
import app.cache.WalletHolder;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ResetAction extends SuspendLambda implements Function2 {
    public final Function0 onDone;
    /**
     * The view model whose current user and logged-in state are cleared.
     */
    public final AuthViewModel authViewModel;

    public ResetAction(AuthViewModel authViewModel, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.authViewModel = authViewModel;
        this.onDone = function0;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ResetAction(this.authViewModel, this.onDone, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        ResetAction resetAction = (ResetAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resetAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SessionManager.INSTANCE.clearSession();
        ConnectionManager.stopConnection();
        // Both wallet fields are cleared inside one block on WalletHolder.lock, so code holding
        // that lock sees both set or both null, never one of each.
        synchronized (WalletHolder.lock) {
            WalletHolder.wallet = null;
            WalletHolder.details = null;
        }
        AuthViewModel authViewModel = this.authViewModel;
        authViewModel.getCurrentUser().setValue(null);
        authViewModel.setLoggedIn(false);
        // Runs only if every earlier step returned normally. An exception above skips the
        // callback.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
