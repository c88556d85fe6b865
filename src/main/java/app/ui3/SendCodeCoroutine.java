/*
 * Coroutine body that starts a follow-up task only while $sentFlag is false. In that case it first
 * sets the flag to true, then passes a new LoadFavoritesTask, built with the code, timer, hint and
 * flag states, to Y5.z.u on the captured scope. If the flag is already true, it does nothing.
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

public final class SendCodeCoroutine extends SuspendLambda implements Function2 {
    public final CoroutineScope $this_launch;
    public final MutableState $sentFlag;
    public final MutableState $codeState;
    public final MutableState $timerState;
    public final MutableState $hintState;

    /**
     * The constructor takes the continuation first and the scope last. create keeps that order
     * when copying.
     */
    public SendCodeCoroutine(Continuation continuation, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope) {
        super(2, continuation);
        this.$this_launch = coroutineScope;
        this.$sentFlag = mutableState;
        this.$codeState = mutableState2;
        this.$timerState = mutableState3;
        this.$hintState = mutableState4;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope given to invoke is ignored. The new instance always uses the $this_launch
        // captured at construction.
        return new SendCodeCoroutine(continuation, this.$sentFlag, this.$codeState, this.$timerState, this.$hintState, this.$this_launch);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendCodeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState mutableState = this.$codeState;
        MutableState mutableState2 = this.$timerState;
        MutableState mutableState3 = this.$sentFlag;
        // The flag is set before the follow-up task is built, so any later run that reads it sees
        // true and returns without starting a second task. This body never sets the flag back to
        // false.
        if (!((Boolean) mutableState3.getValue()).booleanValue()) {
            mutableState3.setValue(Boolean.TRUE);
            // The flag state is handed on together with the code, timer and hint states, so the
            // task receives the same objects this body read and wrote.
            LoadFavoritesTask loadFavoritesTask = new LoadFavoritesTask(true, mutableState, mutableState2, this.$hintState, mutableState3);
            Y5.z.u(this.$this_launch, null, null, (Function2) (s, c) -> loadFavoritesTask.run((Continuation) c), 3);
        }
        return Unit.INSTANCE;
    }
}
