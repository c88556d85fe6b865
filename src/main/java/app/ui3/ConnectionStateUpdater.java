/*
 * Coroutine body that may open the in-call dialog. When VideoCallScreen.isScreenSharing reports
 * false for the $isConnected state and no call is available, it sets the $showInCallDialog flag to
 * true. It runs to completion without suspending and never sets the flag back to false.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import app.ui.VideoCallScreen;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectionStateUpdater extends SuspendLambda implements Function2 {
    public final boolean $hasAvailableCall;
    public final MutableState $isConnected$delegate;
    public final MutableState $showInCallDialog$delegate;

    public ConnectionStateUpdater(boolean hasAvailableCall, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$hasAvailableCall = hasAvailableCall;
        this.$isConnected$delegate = mutableState;
        this.$showInCallDialog$delegate = mutableState2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The boolean is copied by value and the two states by reference, so a fresh instance sees
        // the same states.
        ConnectionStateUpdater connectionStateUpdater = new ConnectionStateUpdater(this.$hasAvailableCall, this.$isConnected$delegate, this.$showInCallDialog$delegate, continuation);
        return connectionStateUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        ConnectionStateUpdater connectionStateUpdater = (ConnectionStateUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once; since it never suspends, its return value is dropped and Unit is
        // returned.
        connectionStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both inputs must be false for the flag to be set; with hasAvailableCall true, or
        // isScreenSharing true, the dialog state is left as it was.
        if (!VideoCallScreen.isScreenSharing(this.$isConnected$delegate) && !this.$hasAvailableCall) {
            VideoCallScreen.setFlag(this.$showInCallDialog$delegate, true);
        }
        return Unit.INSTANCE;
    }
}
