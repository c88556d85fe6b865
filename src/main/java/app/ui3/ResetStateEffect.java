/*
 * Clears a pending captcha requirement as a Kotlin suspend lambda: when the view model's
 * captchaRequired value is true, it turns the flag off, removes the error message and sets
 * doneState to true. When the flag is already false nothing changes, doneState included.
 */
package app.ui3;

import java.util.List;

import app.chat2.AuthViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final S0.c0_2 doneState;
    public final AuthViewModel owner;

    public ResetStateEffect(AuthViewModel authViewModel, S0.c0_2 state, Continuation continuation) {
        super(2, continuation);
        this.owner = authViewModel;
        this.doneState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each run is a new instance sharing the same view model and state holder.
        return new ResetStateEffect(this.owner, this.doneState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResetStateEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value must be a non-null Boolean or unboxing throws; doneState is written last,
        // after both view model fields are reset.
        if (this.owner.getCaptchaRequired().getValue().booleanValue()) {
            this.owner.setCaptchaRequired(false);
            this.owner.setErrorMessage(null);
            this.doneState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
