/*
 * A coroutine body removes the entry keyed by its captured int from CacheStore.INSTANCE and
 * returns whatever remove gives back as its result. invoke casts its arguments to CoroutineScope
 * and Continuation, builds a fresh copy through create carrying the same value, and runs it
 * immediately. Nothing suspends, so the result comes back from that same call.
 */
package app.ui3;

import app.cache.CacheStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValueSuspendLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ int $value;

    public ValueSuspendLambda(int i, Continuation continuation) {
        super(2, continuation);
        this.$value = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps $value, so every instance produced through create removes the same cache
        // key as the one it was created from.
        return new ValueSuspendLambda(this.$value, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.d(obj);
        return CacheStore.INSTANCE.remove(this.$value);
    }
}
