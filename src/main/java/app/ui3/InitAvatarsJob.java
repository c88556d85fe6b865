/*
 * Coroutine body that, when run, calls `HotelScreens.launchLocationJob` with seven captured state
 * holders, a captured scope and a context. `create` builds a new instance from the same captured
 * fields and ignores the value passed to it. `invoke` runs `invokeSuspend` on that instance and
 * returns unit whatever the body returns. The body never suspends, so the work is done by the time
 * `invoke` returns.
 */
package app.ui3;

import android.content.Context;

public final class InitAvatarsJob extends H5.j_2 implements O5.d_2 {
    /**
     * This captured scope, not the receiver passed to `invoke`, is the one forwarded to
     * `launchLocationJob`.
     */
    public final Y5.x_2 scope;
    public final Context context;
    /**
     * The seven holders are forwarded in field order, so that order must keep matching the
     * parameter order of `launchLocationJob`.
     */
    public final S0.c0_2 state1;
    public final S0.c0_2 state2;
    public final S0.c0_2 state3;
    public final S0.c0_2 state4;
    public final S0.c0_2 state5;
    public final S0.c0_2 state6;
    public final S0.c0_2 state7;

    public InitAvatarsJob(F5.d_2 continuation, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, S0.c0_2 mutableState6, S0.c0_2 mutableState7, Y5.x_2 coroutineScope, Context context) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.context = context;
        this.state1 = mutableState;
        this.state2 = mutableState2;
        this.state3 = mutableState3;
        this.state4 = mutableState4;
        this.state5 = mutableState5;
        this.state6 = mutableState6;
        this.state7 = mutableState7;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new InitAvatarsJob(continuation, this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7, this.scope, this.context);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InitAvatarsJob initAvatarsJob = (InitAvatarsJob) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        // The result of `invokeSuspend` is dropped.
        initAvatarsJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        HotelScreens.launchLocationJob(this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7, this.scope, this.context);
        return B5.C_2.a;
    }
}
