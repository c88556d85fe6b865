/*
 * Runs one refresh of YouthModeManager for the captured Context inside a coroutine. Despite the
 * class name, the body does nothing else and never suspends.
 */
package app.ui3;

import android.content.Context;
import app.asr.YouthModeManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentInitCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;

    public PaymentInitCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PaymentInitCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PaymentInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultArg) {
        // A failed resume rethrows here, so refresh is not reached.
        ResultKt.throwOnFailure(resultArg);
        YouthModeManager.INSTANCE.refresh(this.$context);
        return Unit.INSTANCE;
    }
}
