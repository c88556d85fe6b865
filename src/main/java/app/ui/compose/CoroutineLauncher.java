/*
 * Runs a one-shot coroutine body that passes its stored scope and a new StateWatcher over three
 * S0.c0_2 sources to Y5.z.u, then completes without suspending. create copies the captured values
 * into a fresh instance, and invoke runs that copy at once.
 */
package app.ui.compose;

import S0.c0_2;

public final class CoroutineLauncher extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final c0_2 firstSource;
    public final c0_2 secondSource;
    public final c0_2 thirdSource;

    public CoroutineLauncher(F5.d_2 continuation, c0_2 state0, c0_2 state1, c0_2 state2, Y5.x_2 coroutineScope) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.firstSource = state0;
        this.secondSource = state1;
        this.thirdSource = state2;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        Y5.x_2 scope = this.scope;
        c0_2 first = this.firstSource;
        c0_2 second = this.secondSource;
        c0_2 third = this.thirdSource;
        return new CoroutineLauncher(continuation, first, second, third, scope);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // create ignores its first argument, so each call yields a separate instance sharing the
        // same scope and sources.
        CoroutineLauncher launcher = (CoroutineLauncher) create((Y5.x_2) first, (F5.d_2) second);
        B5.C_2 unit = B5.C_2.a;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(value);
        // StateWatcher's fourth argument is null, and 3 is passed as u's final argument.
        Y5.z.u(this.scope, null, null, new StateWatcher(this.firstSource, this.secondSource, this.thirdSource, null), 3);
        return B5.C_2.a;
    }
}
