/*
 * A two-argument suspend block that calls ShopOrderScreens.loadOrder with the captured order id,
 * three states and scope, then finishes without suspending. invoke copies it through create with
 * the new continuation and runs the copy.
 */
package app.address;

import S0.c0_2;

import app.ui.ShopOrderScreens;

public final class SuspendSyncContinuation extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final int orderId;
    public final c0_2 firstState;
    public final c0_2 secondState;
    public final c0_2 thirdState;

    public SuspendSyncContinuation(int orderId, F5.d_2 continuation, c0_2 firstState, c0_2 secondState, c0_2 thirdState, Y5.x_2 scope) {
        super(2, continuation);
        this.scope = scope;
        this.orderId = orderId;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((SuspendSyncContinuation) create((Y5.x_2) coroutineScope, (F5.d_2) obj)).invokeSuspend(B5.C_2.a);
    }

    /**
     * value is ignored, and the copy keeps orderId, the states and the captured scope and changes
     * only the completion.
     */
    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        c0_2 second = this.secondState;
        c0_2 third = this.thirdState;
        Y5.x_2 coroutineScope = this.scope;
        return new SuspendSyncContinuation(this.orderId, completion, this.firstState, second, third, coroutineScope);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // loadOrder gets this.scope rather than the scope passed to invoke, and result goes
        // through a.a_2.d first.
        Y5.x_2 coroutineScope = this.scope;
        ShopOrderScreens.loadOrder(this.orderId, this.firstState, this.secondState, this.thirdState, coroutineScope);
        return B5.C_2.a;
    }
}
