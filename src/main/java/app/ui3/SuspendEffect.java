/*
 * Coroutine body class. create makes a fresh copy bound to a new continuation, invoke builds that
 * copy and runs invokeSuspend directly, and invokeSuspend does the work. Because invoke returns
 * Unit itself rather than the body's result, callers never receive a suspension marker from this
 * class.
 */
package app.ui3;

import java.util.List;

import app.snapshot.MutableState;
import app.snapshot.StateHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Calls selectAndLoad (the shop order list's reload) with the captured scope, states and items. The body never
 * suspends, so it finishes inside invoke.
 */
public final class SuspendEffect extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final MutableState selectedState;
    public final List items;
    public final StateHolder listState;
    public final MutableState loadingState;

    public SuspendEffect(CoroutineScope coroutineScope, MutableState mutableState, List list, StateHolder stateHolder, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.selectedState = mutableState;
        this.items = list;
        this.listState = stateHolder;
        this.loadingState = mutableState2;
    }

    /**
     * Ignores value and copies all five captured fields, so every run works on the same scope,
     * states and list.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateHolder listState = this.listState;
        MutableState mutableState = this.loadingState;
        return new SuspendEffect(this.scope, this.selectedState, this.items, listState, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SuspendEffect suspendEffect = (SuspendEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if result carries a failure; with the Unit passed from invoke it
        // returns normally.
        ResultKt.throwOnFailure(result);
        StateHolder listState = this.listState;
        MutableState mutableState = this.loadingState;
        // listState must be an androidx MutableIntState at run time, or this cast throws
        // ClassCastException.
        SelectAndLoadKt.selectAndLoad(this.scope, this.selectedState, this.items, (androidx.compose.runtime.MutableIntState) listState, mutableState);
        return Unit.INSTANCE;
    }
}
