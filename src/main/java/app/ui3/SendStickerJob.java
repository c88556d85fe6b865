/*
 * Coroutine body that sets input to true, then hands Y5.z.u, with the stored scope, a lambda that
 * runs MerchantApplicationSubmitKt.MerchantApplicationSubmit with tags and input. create copies
 * the scope and both holders into a new instance, and invoke runs that copy's body at once.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendStickerJob extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final S0.c0_2 input;
    public final S0.c0_2 tags;

    public SendStickerJob(CoroutineScope scope, S0.c0_2 input, S0.c0_2 tags, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.input = input;
        this.tags = tags;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        S0.c0_2 input = this.input;
        S0.c0_2 tags = this.tags;
        return new SendStickerJob(scope, input, tags, completion);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        SendStickerJob job = (SendStickerJob) create((CoroutineScope) o, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before input is touched or anything is handed to
        // Y5.z.u.
        ResultKt.throwOnFailure(o);
        int defaultFlag = ShopScreensKt.DEFAULT_FLAG;
        Boolean value = Boolean.TRUE;
        S0.c0_2 input = this.input;
        // This write comes before the lambda is handed off, so input already holds true by the
        // time Y5.z.u receives the lambda.
        input.setValue(value);
        S0.c0_2 tags = this.tags;
        // The lambda ignores its first argument and forwards only its continuation, along with
        // tags and input.
        Function2<Object, Continuation<? super Unit>, Object> submit = (s, c) -> MerchantApplicationSubmitKt.MerchantApplicationSubmit(tags, input, c);
        Y5.z.u(scope, null, null, submit, 3);
        return Unit.INSTANCE;
    }
}
