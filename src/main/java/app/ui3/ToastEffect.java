/*
 * One-shot toast effect: when run, it shows the message held in the state as a short Android toast
 * and then clears the state. As a result each message is shown once. create and invoke work as in
 * the other effect classes, with invoke running the body synchronously and returning Unit.
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;

import app.snapshot.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToastEffect extends SuspendLambda implements Function2 {
    public final MutableState message;
    public final Context context;

    public ToastEffect(Continuation continuation, MutableState mutableState, Context context) {
        super(2, continuation);
        this.message = mutableState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToastEffect(continuation, this.message, this.context);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToastEffect toastEffect = (ToastEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        toastEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState mutableState = this.message;
        String str = (String) mutableState.getValue();
        // A null value means no message is pending, and the body returns without showing anything.
        if (str != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, str, 0).show();
            // Clearing after showing stops the same text from being shown again; e.g. a message
            // shows once, the state becomes null, and the next run returns without a toast.
            mutableState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
