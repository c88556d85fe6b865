/*
 * Coroutine body that, when the user is neither logged in nor a guest, moves a waiting call from
 * the static CallSession.pendingCall into the CallViewModel. The transfer happens only if the view
 * model has no pending call yet. The body never suspends and always returns Unit.
 */
package app.navigation;

import kotlin.Unit;
import F5.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.asr.CallSession;
import app.chat2.CallViewModel;
import app.chat2.IncomingCall;

/**
 * Moves a call held in PendingCallStore (app.asr.CallSession) into the view model, but only when the user is neither
 * logged in nor a guest.
 */
public final class RestorePendingSession extends SuspendLambda implements Function2 {
    public final boolean guest;
    /**
     * Both flags are captured at construction and copied unchanged by create, so a later change in
     * login state does not affect a body that already exists.
     */
    public final boolean loggedIn;
    public final CallViewModel state;

    public RestorePendingSession(boolean loggedIn, boolean guest, CallViewModel callViewModel, Continuation continuation) {
        super(2, continuation);
        this.loggedIn = loggedIn;
        this.guest = guest;
        this.state = callViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RestorePendingSession(this.loggedIn, this.guest, this.state, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        RestorePendingSession restorePendingSession = (RestorePendingSession) create((CoroutineScope) scope, (Continuation) continuation);
        restorePendingSession.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: with loggedIn=false, guest=false, an empty view model and CallSession holding
        // call X, the view model ends with X and CallSession with null. With guest=true nothing is
        // read or cleared.
        if (!this.loggedIn && !this.guest) {
            CallViewModel callViewModel = this.state;
            // If the view model already has a call, CallSession.pendingCall is left untouched, so
            // the stored call stays available for a later run.
            if (callViewModel.getPendingCall() == null) {
                IncomingCall incomingCall = CallSession.pendingCall;
                // The static field is cleared before the null check and before setPendingCall, so
                // the call is taken out of CallSession at most once, even if setPendingCall
                // throws.
                CallSession.pendingCall = null;
                if (incomingCall != null) {
                    callViewModel.setPendingCall(incomingCall);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
