/*
 * Coroutine body that, when an incoming call is present, reports it as cancelled through the chat
 * view model and then clears a signal on the call view model. invoke builds a fresh copy through
 * create and runs its invokeSuspend once, and that body finishes without suspending.
 */
package app.navigation;

import kotlin.Unit;
import F5.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.chat2.CallViewModel;
import app.chat2.ChatViewModel;
import app.chat2.IncomingCall;

public final class CancelPendingRequest extends SuspendLambda implements Function2 {
    public final CallViewModel callViewModel;
    public final ChatViewModel chatViewModel;
    public final IncomingCall request;

    public CancelPendingRequest(IncomingCall incomingCall, ChatViewModel chatViewModel, CallViewModel callViewModel, Continuation continuation) {
        super(2, continuation);
        this.request = incomingCall;
        this.chatViewModel = chatViewModel;
        this.callViewModel = callViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy carries only the three captured references plus
        // the new continuation.
        return new CancelPendingRequest(this.request, this.chatViewModel, this.callViewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        CancelPendingRequest cancelPendingRequest = (CancelPendingRequest) create((CoroutineScope) scope, (Continuation) continuation);
        // Whatever invokeSuspend returns is discarded, and invoke always yields Unit.
        cancelPendingRequest.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        IncomingCall incomingCall = this.request;
        // A null request makes the body a no-op: no status message is sent and the signal keeps
        // its current value.
        if (incomingCall != null) {
            // The caller's id is passed twice, in the first and fourth positions, together with
            // the call type, the status "cancelled" and a trailing 0.
            this.chatViewModel.sendCallStatusMessage(incomingCall.fromUserId, incomingCall.callType, "cancelled", incomingCall.fromUserId, 0);
            // This runs only after sendCallStatusMessage returns, so an exception thrown there
            // leaves the signal unchanged.
            this.callViewModel.unusedSignal.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
