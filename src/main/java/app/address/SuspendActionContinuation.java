/*
 * A two-argument suspend block that, when run, calls CouponScreens.launchCouponLoad with five
 * captured states and the captured scope and then finishes. invoke first makes a fresh copy bound
 * to the given continuation through create, then runs that copy's invokeSuspend.
 */
package app.address;

import S0.c0_2;

import app.ui.CouponScreens;

public final class SuspendActionContinuation extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final c0_2 firstState;
    public final c0_2 secondState;
    public final c0_2 thirdState;
    public final c0_2 fourthState;
    public final c0_2 fifthState;

    public SuspendActionContinuation(F5.d_2 continuation, c0_2 firstState, c0_2 secondState, c0_2 thirdState, c0_2 fourthState, c0_2 fifthState, Y5.x_2 scope) {
        super(2, continuation);
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope passed here is only cast to Y5.x_2; launchCouponLoad receives this.scope,
        // because create keeps the captured one.
        return ((SuspendActionContinuation) create((Y5.x_2) coroutineScope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    /**
     * The value argument is ignored, so every copy keeps the captured scope and states and binds
     * only the new completion.
     */
    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        c0_2 fourth = this.fourthState;
        c0_2 fifth = this.fifthState;
        Y5.x_2 coroutineScope = this.scope;
        return new SuspendActionContinuation(completion, this.firstState, this.secondState, this.thirdState, fourth, fifth, coroutineScope);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        // a.a_2.d is applied to result before any work, and the method has no suspension point and
        // returns B5.C_2.a.
        a.a_2.d(result);
        Y5.x_2 coroutineScope = this.scope;
        CouponScreens.launchCouponLoad(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, coroutineScope);
        return B5.C_2.a;
    }
}
