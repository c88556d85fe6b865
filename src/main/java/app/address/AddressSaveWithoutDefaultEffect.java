/*
 * Builds a lambda that calls LoadReviewsKt.LoadReviews with false as the first argument, then the
 * captured id, holder, name, phone, city and district, and passes it with the captured scope to
 * Y5.z.u. create produces a copy bound to a new continuation with the same seven captures. invoke
 * runs that copy's body immediately and always returns Unit, discarding what invokeSuspend
 * returns. Apart from that leading false, every step matches AddressSaveWithDefaultEffect.
 */
package app.address;

import S0.c0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Launches a {@link LoadReviewsKt#LoadReviews} job in the captured scope with the flag set to false. */
public final class AddressSaveWithoutDefaultEffect extends SuspendLambda implements Function2 {
    /**
     * Stored once and carried into every copy made by create; the object argument of create is not
     * used.
     */
    public final CoroutineScope $scope;
    public final int $id;
    public final S0.b0_2 $view;
    public final c0_2 $name;
    public final c0_2 $phone;
    public final c0_2 $city;
    public final c0_2 $district;

    public AddressSaveWithoutDefaultEffect(CoroutineScope scope, int id, S0.b0_2 holder, c0_2 name, c0_2 phone, c0_2 city, c0_2 district, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$id = id;
        this.$view = holder;
        this.$name = name;
        this.$phone = phone;
        this.$city = city;
        this.$district = district;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AddressSaveWithoutDefaultEffect($scope, $id, $view, $name, $phone, $city, $district, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AddressSaveWithoutDefaultEffect effect = (AddressSaveWithoutDefaultEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Function2 loadReviews;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The lambda's own first argument is unused, and its second is forwarded as the
        // continuation of LoadReviews.
        loadReviews = (s, c) -> LoadReviewsKt.LoadReviews(false, $id, $view, $name, $phone, $city, $district, (Continuation) c);
        // Returns right after the hand-off; nothing here waits for LoadReviews or sees its result.
        Y5.z.u($scope, null, null, loadReviews, 3);
        return Unit.INSTANCE;
    }
}
