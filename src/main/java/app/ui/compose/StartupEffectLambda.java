/*
 * Runs as a two-argument suspend block that starts a CacheLoadAction over the three held state
 * objects in the held scope. Each run goes invoke, then create, then invokeSuspend, and the launch
 * call is made with the scope and a flag value of 3.
 */
package app.ui.compose;

import S0.c0_2;

public final class StartupEffectLambda extends H5.j_2 implements O5.d_2 {
    public final c0_2 firstState;
    public final c0_2 secondState;
    public final c0_2 thirdState;
    public final Y5.x_2 scope;

    public StartupEffectLambda(F5.d_2 continuation, c0_2 mutableState, c0_2 secondState, c0_2 thirdState, Y5.x_2 scope) {
        // The 2 passed up matches the two arguments that invoke accepts, the scope and the
        // continuation.
        super(2, continuation);
        this.scope = scope;
        this.firstState = mutableState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        c0_2 mutableState = this.firstState;
        c0_2 secondState = this.secondState;
        Y5.x_2 scope = this.scope;
        return new StartupEffectLambda(continuation, mutableState, secondState, this.thirdState, scope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StartupEffectLambda lambda = (StartupEffectLambda) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        Y5.z.u(this.scope, null, null, new CacheLoadAction(this.firstState, this.secondState, this.thirdState), 3);
        return B5.C_2.a;
    }
}
