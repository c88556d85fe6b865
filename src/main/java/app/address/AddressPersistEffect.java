/*
 * Runs AddressComposables.launchInCoroutine with the name, phone and raw address states and the
 * scope captured when the object was built. create copies those four captures into a fresh
 * instance tied to the new continuation. invoke builds such an instance, runs its body at once,
 * and returns Unit whatever invokeSuspend returns.
 */
package app.address;

import S0.c0_2;

import app.ui.AddressComposables;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Hands the three address states and the scope to {@link AddressComposables#launchInCoroutine}. */
public final class AddressPersistEffect extends SuspendLambda implements Function2 {
    /**
     * Kept so the body can pass it on; the scope argument given to create is cast but not stored.
     */
    public final CoroutineScope $scope;
    public final c0_2 $name;
    public final c0_2 $phone;
    public final c0_2 $addressRaw;

    public AddressPersistEffect(Continuation continuation, c0_2 name,
            c0_2 phone, c0_2 addressRaw, CoroutineScope scope) {
        super(2, continuation);
        this.$scope = scope;
        this.$name = name;
        this.$phone = phone;
        this.$addressRaw = addressRaw;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new AddressPersistEffect(continuation, $name, $phone, $addressRaw, $scope);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AddressPersistEffect effect = (AddressPersistEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons token = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, so a failed resume never reaches the call
        // below.
        ResultKt.throwOnFailure(object);
        // A plain call with no continuation, so the body returns Unit as soon as it returns.
        AddressComposables.launchInCoroutine($name, $phone, $addressRaw, $scope);
        return Unit.INSTANCE;
    }
}
