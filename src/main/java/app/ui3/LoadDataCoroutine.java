/*
 * Coroutine body that calls CarScreens.loadCars with its captured scope, context and twelve state
 * holders, then sets loadingState to false. create copies every captured field onto a new instance
 * tied to the given continuation, and invoke builds that copy and runs its invokeSuspend at once.
 */
package app.ui3;

import android.content.Context;

public final class LoadDataCoroutine extends H5.j_2 implements O5.d_2 {
    public final Y5.x_2 scope;
    public final Context context;
    public final S0.c0_2 state1;
    public final S0.c0_2 state2;
    public final S0.c0_2 state3;
    public final S0.c0_2 state4;
    public final S0.c0_2 state5;
    public final S0.c0_2 state6;
    public final S0.c0_2 state7;
    public final S0.c0_2 state8;
    public final S0.c0_2 state9;
    public final S0.c0_2 state10;
    public final S0.c0_2 state11;
    public final S0.c0_2 state12;
    public final S0.c0_2 loadingState;

    public LoadDataCoroutine(Y5.x_2 scope, Context context, S0.c0_2 state1, S0.c0_2 state2, S0.c0_2 state3, S0.c0_2 state4, S0.c0_2 state5,
            S0.c0_2 state6, S0.c0_2 state7, S0.c0_2 state8, S0.c0_2 state9, S0.c0_2 state10, S0.c0_2 state11, S0.c0_2 state12,
            S0.c0_2 loadingState, F5.d_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.context = context;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.state11 = state11;
        this.state12 = state12;
        this.loadingState = loadingState;
    }

    @Override
    public final F5.d_2 create(Object object, F5.d_2 continuation) {
        S0.c0_2 state12 = this.state12;
        S0.c0_2 loadingState = this.loadingState;
        return new LoadDataCoroutine(scope, context, state1, state2, state3, state4, state5, state6, state7, state8, state9, state10, this.state11, state12, loadingState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Casting the arguments throws ClassCastException if they are not a Y5.x_2 and an F5.d_2.
        LoadDataCoroutine coroutine = (LoadDataCoroutine) create((Y5.x_2) object, (F5.d_2) object2);
        B5.C_2 unit = B5.C_2.a;
        // The copy's result is discarded and unit returned; invokeSuspend in this class returns
        // unit on every path that completes.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        S0.c0_2 state3 = this.state3;
        S0.c0_2 state4 = this.state4;
        S0.c0_2 state5 = this.state5;
        S0.c0_2 state6 = this.state6;
        S0.c0_2 state7 = this.state7;
        S0.c0_2 state8 = this.state8;
        S0.c0_2 state9 = this.state9;
        S0.c0_2 state10 = this.state10;
        S0.c0_2 state11 = this.state11;
        S0.c0_2 state12 = this.state12;
        // loadCars is called as a plain call, not suspended on, with the same scope this coroutine
        // was given.
        app.car.ui.CarScreens.loadCars(scope, context, state1, state2, state3, state4, state5, state6, state7, state8, state9, state10, state11, state12);
        // Reached only if loadCars returns normally; if it throws, loadingState keeps its previous
        // value.
        loadingState.setValue(Boolean.FALSE);
        return B5.C_2.a;
    }
}
