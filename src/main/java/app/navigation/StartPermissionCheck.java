/*
 * Coroutine body that starts or stops the incoming-call ringtone through CallAlertManager. The
 * choice depends on whether a call is present and whether NotificationHelper's foreground and
 * interruption checks pass. invoke builds a fresh copy through create and runs it once without
 * suspending.
 */
package app.navigation;

import android.content.Context;

import kotlin.Unit;
import F5.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.asr.CallAlertManager;
import app.asr.NotificationHelper;
import app.chat2.IncomingCall;

public final class StartPermissionCheck extends SuspendLambda implements Function2 {
    public final Context context;
    public final IncomingCall request;

    public StartPermissionCheck(IncomingCall incomingCall, Context context, Continuation continuation) {
        super(2, continuation);
        this.request = incomingCall;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the call and the context carry over to the copy; the value argument is ignored.
        return new StartPermissionCheck(this.request, this.context, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        StartPermissionCheck startPermissionCheck = (StartPermissionCheck) create((CoroutineScope) scope, (Continuation) continuation);
        startPermissionCheck.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // 有来电且应用在前台、允许打扰时响铃，否则停止铃声
        if (this.request != null) {
            NotificationHelper notificationHelper = NotificationHelper.instance;
            // Because && short-circuits, isInterruptionAllowed is consulted only when isAppResumed
            // returns true.
            if (NotificationHelper.isAppResumed() && NotificationHelper.isInterruptionAllowed(this.context)) {
                CallAlertManager.INSTANCE.playRingtone(this.context, null);
                // The early return skips stopRingtone, so the stop call runs only on the
                // fall-through path.
                return Unit.INSTANCE;
            }
        }
        // Reached when the request is null or when either check fails. For example, a call that
        // arrives while the app is not resumed stops the ringtone instead of starting it.
        CallAlertManager.stopRingtone();
        return Unit.INSTANCE;
    }
}
