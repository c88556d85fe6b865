/*
 * Coroutine body that shows a short toast whose text comes from a string resource. The text is
 * looked up through one Context, and the toast is made with the other. invoke runs a fresh
 * instance made by create straight away.
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowToastAction extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Context $resources;

    /**
     * The first Context goes to makeText and the second one supplies the string; create keeps them
     * in that order.
     */
    public ShowToastAction(Context context, Context context2, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$resources = context2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new ShowToastAction(this.$context, this.$resources, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowToastAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A duration of 0 is Toast.LENGTH_SHORT. show() only posts the toast, and this job returns
        // Unit right after it.
        Toast.makeText(this.$context, this.$resources.getString(2131820819), 0).show();
        return Unit.INSTANCE;
    }
}
