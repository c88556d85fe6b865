/*
 * Coroutine body that sets a flag state to true and then hands a second job to Y5.z.u. That job
 * calls LoadGroupbuyCoroutine with an index, a minimum and a maximum price state, and the same
 * flag. create copies the captured values into a new instance with the given continuation, and
 * invoke runs that instance with Unit.
 */
package app.ui3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackStateJob extends SuspendLambda implements Function2 {
    public final CoroutineScope $scope;
    public final S0.c0_2 $etFocusManager$delegate;
    public final int $idx;
    public final S0.c0_2 $priceMin$delegate;
    public final S0.c0_2 $priceMax$delegate;

    /**
     * The scope is the last parameter but is stored first; create passes the values back in
     * parameter order.
     */
    public PlaybackStateJob(int idx, Continuation continuation, S0.c0_2 etFocusManager, S0.c0_2 priceMin, S0.c0_2 priceMax, CoroutineScope scope) {
        super(2, continuation);
        this.$scope = scope;
        this.$etFocusManager$delegate = etFocusManager;
        this.$idx = idx;
        this.$priceMin$delegate = priceMin;
        this.$priceMax$delegate = priceMax;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new PlaybackStateJob(this.$idx, completion, this.$etFocusManager$delegate, this.$priceMin$delegate, this.$priceMax$delegate, this.$scope);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaybackStateJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        S0.c0_2 etFocusManager = this.$etFocusManager$delegate;
        // The flag is set before the inner job is handed off, so LoadGroupbuyCoroutine receives a
        // flag that is already true.
        etFocusManager.setValue(Boolean.TRUE);
        // The inner lambda ignores its own scope argument and passes its continuation c straight
        // through.
        Y5.z.u(this.$scope, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (s, c) -> LoadGroupbuyCoroutineKt.LoadGroupbuyCoroutine(this.$idx, this.$priceMin$delegate, this.$priceMax$delegate, etFocusManager, c), 3);
        return Unit.INSTANCE;
    }
}
