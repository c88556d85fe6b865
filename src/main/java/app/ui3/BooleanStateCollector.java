/*
 * Bridges two Compose states to an observer as a coroutine body. When run, it reads the permission
 * state and passes the current flash value to observerHandle.d, but only if that state reports
 * permission as granted. create builds a fresh copy bound to a new continuation, and invoke chains
 * create and then invokeSuspend. invokeSuspend does the work in one step with no suspension point,
 * so it always finishes with Unit unless the incoming result carries a failure.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanStateCollector extends SuspendLambda implements Function2 {
    /**
     * Receives the flash value; it is set once in the constructor and never replaced.
     */
    public final a0.d_2 observerHandle;
    public final MutableState permissionState;
    public final MutableState flashState;

    public BooleanStateCollector(a0.d_2 observerHandle, MutableState permissionState, MutableState flashState, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.observerHandle = observerHandle;
        this.permissionState = permissionState;
        this.flashState = flashState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Only the captured handle and states carry over to the
        // copy, so each run reads the states' values at run time, not at capture time.
        MutableState permissionState = this.permissionState;
        MutableState flashState = this.flashState;
        return new BooleanStateCollector(this.observerHandle, permissionState, flashState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BooleanStateCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        // When permission is not granted, observerHandle.d is not called at all.
        if (QrScanScreen.isPermissionGranted(this.permissionState)) {
            this.observerHandle.d(QrScanScreen.isFlashOn(this.flashState));
        }
        return Unit.INSTANCE;
    }
}
