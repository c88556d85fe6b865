/*
 * Wraps a call to LoadReviewsKt.LoadReviews in a two-argument lambda and hands the captured scope
 * and that lambda to Y5.z.u. The lambda passes true as the first argument, followed by the
 * captured id, holder and the name, phone, city and district values. create rebuilds the instance
 * with the same captures for a new continuation, and invoke creates one and runs its body straight
 * away. AddressSaveWithoutDefaultEffect is the same except for that first argument.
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

/** Launches a {@link LoadReviewsKt#LoadReviews} job in the captured scope with the flag set to true. */
public final class AddressSaveWithDefaultEffect extends SuspendLambda implements Function2 {
    /**
     * Captured at construction and reused by create; the object passed to create is ignored.
     */
    public final CoroutineScope $scope;
    public final int $id;
    public final S0.b0_2 $view;
    public final c0_2 $name;
    public final c0_2 $phone;
    public final c0_2 $city;
    public final c0_2 $district;

    public AddressSaveWithDefaultEffect(CoroutineScope scope, int id, S0.b0_2 holder, c0_2 name, c0_2 phone, c0_2 city, c0_2 district, Continuation continuation) {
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
        return new AddressSaveWithDefaultEffect($scope, $id, $view, $name, $phone, $city, $district, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AddressSaveWithDefaultEffect effect = (AddressSaveWithDefaultEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Function2 loadReviews;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The lambda ignores its first argument and passes its second, cast to Continuation, as
        // the last parameter, so LoadReviews runs under whatever continuation Y5.z.u supplies, not
        // this coroutine's.
        loadReviews = (s, c) -> LoadReviewsKt.LoadReviews(true, $id, $view, $name, $phone, $city, $district, (Continuation) c);
        // Both nulls and the trailing 3 are passed as given; this body returns Unit as soon as
        // Y5.z.u returns.
        Y5.z.u($scope, null, null, loadReviews, 3);
        return Unit.INSTANCE;
    }
}
