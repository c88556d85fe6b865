/*
 * Shows a short toast from a coroutine using the captured Context. The text is 实名认证已通过，正在设置支付密码
 * (real-name verification passed, setting the payment password).
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RealNameToastCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;

    public RealNameToastCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RealNameToastCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RealNameToastCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Duration 0 is Toast.LENGTH_SHORT. Toast needs a thread with a Looper, so the dispatcher
        // of the launching scope matters.
        Toast.makeText(this.$context, "实名认证已通过，正在设置支付密码", 0).show();
        return Unit.INSTANCE;
    }
}
