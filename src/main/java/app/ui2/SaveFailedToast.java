/*
 * Coroutine body that shows a short toast telling the user, in Chinese, that saving failed and to
 * try again. create rebinds the captured Context to a new continuation. invoke creates that
 * instance and runs its body immediately, with Unit as the resume value.
 */
package app.ui2;

import android.content.Context;
import android.widget.Toast;

import app.base.Unit;
import app.concurrent.CoroutineScope;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.result.ResultKt;

public final class SaveFailedToast extends SuspendLambda implements Function2 {
    public final Context context;

    public SaveFailedToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveFailedToast(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveFailedToast) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the toast is shown.
        ResultKt.throwOnFailure(result);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, "保存失败，请重试", 0).show();
        return Unit.INSTANCE;
    }
}
