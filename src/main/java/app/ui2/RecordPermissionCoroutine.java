/*
 * A coroutine body that checks a permission state once. When the permission is held and the
 * keep-alive guide check passes, it runs onGranted and sets two flags. create copies the captured
 * values into a new instance bound to the given continuation. invoke builds that instance and runs
 * invokeSuspend directly. No step suspends, so the body finishes at once and invoke returns Unit.
 */
package app.ui2;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecordPermissionCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final Function0 onGranted;
    public final S0.c0_2 permissionState;
    public final S0.c0_2 failedState;
    public final S0.c0_2 grantedState;

    public RecordPermissionCoroutine(Context context, Function0 onGranted, S0.c0_2 permissionState,
            S0.c0_2 failedState, S0.c0_2 grantedState, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.onGranted = onGranted;
        this.permissionState = permissionState;
        this.failedState = failedState;
        this.grantedState = grantedState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        S0.c0_2 permissionState = this.permissionState;
        return new RecordPermissionCoroutine(context, onGranted, permissionState, failedState, grantedState, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        RecordPermissionCoroutine coroutine = (RecordPermissionCoroutine) create((Y5.x_2) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        S0.j1_2 state = this.permissionState;
        // Both conditions must hold: permissionState must hold a non-null TRUE, and
        // shouldShowKeepAliveGuide must return true. Otherwise no callback runs and neither flag
        // changes.
        if ((Boolean) state.getValue()) {
            if (KeepAliveUtils.shouldShowKeepAliveGuide(context)) {
                // onGranted runs before the two writes, so any read of failedState or grantedState
                // inside it sees the old values.
                this.onGranted.invoke();
                Boolean falseValue = Boolean.FALSE;
                failedState.setValue(falseValue);
                Boolean trueValue = Boolean.TRUE;
                grantedState.setValue(trueValue);
            }
        }
        return Unit.INSTANCE;
    }
}
