/*
 * Coroutine body that sets flagState to true and launches FetchListRoutine over busyState and
 * flagState in the stored scope. invoke builds a fresh instance through create, runs invokeSuspend
 * once and returns B5.C_2.a.
 */
package app.ui3;

public final class SetFlagCoroutine2 extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final S0.c0_2 flagState;
    public final S0.c0_2 busyState;

    public SetFlagCoroutine2(Y5.x_2 scope, S0.c0_2 flagState, S0.c0_2 busyState, F5.d_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.flagState = flagState;
        this.busyState = busyState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        return new SetFlagCoroutine2(this.scope, this.flagState, this.busyState, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        SetFlagCoroutine2 coroutine = (SetFlagCoroutine2) create((Y5.x_2) coroutineScope, (F5.d_2) completion);
        B5.C_2 unit = B5.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        graphicslayer.G_2 value = (graphicslayer.G_2) PhaseBScreens.getWarmGradient();
        // The flag is set before the launch, and the routine gets this same holder, so it already
        // reads true when Y5.z.u is called.
        this.flagState.setValue(Boolean.TRUE);

        FetchListRoutine fetchListRoutine = new FetchListRoutine(this.busyState, this.flagState);
        Y5.z.u(this.scope, null, null, fetchListRoutine, 3);
        return B5.C_2.a;
    }
}
