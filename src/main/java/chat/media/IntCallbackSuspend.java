/*
 * Delivers an int to a Function1 callback as a coroutine body. invoke builds a fresh copy through
 * create and runs invokeSuspend at once; that boxes the value, calls the callback and returns
 * Unit. No step suspends, so the callback runs on whatever thread starts the coroutine.
 */
package chat.media;

import lang.Unit;

import coroutines.Continuation;

import continuations.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import kotlin.jvm.functions.Function1;

public final class IntCallbackSuspend extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final int value;

    public IntCallbackSuspend(Function1 callback, int value, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Continuation create(Object valueArg, Continuation continuation) {
        // The scope argument is not stored, since the body needs only the callback and the value.
        return new IntCallbackSuspend(this.callback, this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        IntCallbackSuspend intCallbackSuspend = (IntCallbackSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, and invoke always reports Unit.
        intCallbackSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
