/*
 * Action over a large set of screen states, where the order of the first two constructor arguments
 * picks the kind. Kind 0 is created when the coroutine scope comes first and kind 1 when the
 * loading state comes first. Because those two parameter types differ, swapping the two arguments
 * silently selects the other behaviour. Both kinds forward the context, stateE through stateL,
 * stateO, stateS, stateU and stateA in that same order, so the callee's parameter order must match
 * it.
 */
package app.ui3;

import android.content.Context;

import app.car.ui.CarScreens;

/**
 * Runs one of two actions chosen by kind, which only the constructors set. Kind 0 sets loading to
 * true and starts LoadDataCoroutine. Kind 1 sets loading to false and calls
 * CarScreens.loadCars.
 */
public final class SetLoadingAction implements O5.a_2 {
    public final int kind;
    /**
     * Set by both kinds before any other work, so readers see the new value even if the following
     * call throws.
     */
    public final S0.c0_2 loading;
    public final Y5.x_2 scope;
    public final Context context;
    public final S0.c0_2 stateE;
    public final S0.c0_2 stateF;
    public final S0.c0_2 stateG;
    public final S0.c0_2 stateH;
    public final S0.c0_2 stateI;
    public final S0.c0_2 stateJ;
    public final S0.c0_2 stateK;
    public final S0.c0_2 stateL;
    public final S0.c0_2 stateO;
    public final S0.c0_2 stateS;
    public final S0.c0_2 stateU;
    /**
     * Assigned from the last constructor state argument and forwarded last among the grouped
     * states.
     */
    public final S0.c0_2 stateA;

    /**
     * Kind 1 constructor: the loading state comes first, then the scope.
     */
    public SetLoadingAction(S0.c0_2 mutableState, Y5.x_2 coroutineScope, Context context, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, S0.c0_2 mutableState6, S0.c0_2 mutableState7, S0.c0_2 mutableState8, S0.c0_2 mutableState9, S0.c0_2 mutableState10, S0.c0_2 mutableState11, S0.c0_2 mutableState12, S0.c0_2 mutableState13) {
        this.kind = 1;
        this.loading = mutableState;
        this.scope = coroutineScope;
        this.context = context;
        this.stateE = mutableState2;
        this.stateF = mutableState3;
        this.stateG = mutableState4;
        this.stateH = mutableState5;
        this.stateI = mutableState6;
        this.stateJ = mutableState7;
        this.stateK = mutableState8;
        this.stateL = mutableState9;
        this.stateO = mutableState10;
        this.stateS = mutableState11;
        this.stateU = mutableState12;
        this.stateA = mutableState13;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Loading is set to true before the coroutine is built. The same loading state is
                // then passed to LoadDataCoroutine as its last state argument, followed by a null
                // continuation.
                this.loading.setValue(Boolean.TRUE);
                S0.c0_2 mutableState = this.stateG;
                S0.c0_2 mutableState2 = this.stateH;
                S0.c0_2 mutableState3 = this.stateI;
                S0.c0_2 mutableState4 = this.stateJ;
                S0.c0_2 mutableState5 = this.stateK;
                S0.c0_2 mutableState6 = this.stateL;
                S0.c0_2 mutableState7 = this.stateO;
                S0.c0_2 mutableState8 = this.stateS;
                S0.c0_2 mutableState9 = this.stateU;
                S0.c0_2 mutableState10 = this.stateA;
                // The coroutine is handed to Y5.z.u on this.scope, and this.scope is also passed
                // into it along with the context.
                Y5.z.u(this.scope, null, null, new LoadDataCoroutine(this.scope, this.context, this.stateE, this.stateF, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, this.loading, null), 3);
                return B5.C_2.a;
            default:
                // Unlike kind 0, loading is not passed on: CarScreens.loadCars gets the scope, the
                // context and the twelve other states, but not loading.
                this.loading.setValue(Boolean.FALSE);
                S0.c0_2 mutableState11 = this.stateG;
                S0.c0_2 mutableState12 = this.stateH;
                S0.c0_2 mutableState13 = this.stateI;
                S0.c0_2 mutableState14 = this.stateJ;
                S0.c0_2 mutableState15 = this.stateK;
                S0.c0_2 mutableState16 = this.stateL;
                S0.c0_2 mutableState17 = this.stateO;
                S0.c0_2 mutableState18 = this.stateS;
                S0.c0_2 mutableState19 = this.stateU;
                S0.c0_2 mutableState20 = this.stateA;
                CarScreens.loadCars(this.scope, this.context, this.stateE, this.stateF, mutableState11, mutableState12, mutableState13, mutableState14, mutableState15, mutableState16, mutableState17, mutableState18, mutableState19, mutableState20);
                return B5.C_2.a;
        }
    }

    /**
     * Kind 0 constructor: the scope comes first, then loading. All later parameters map to fields
     * the same way as in the kind 1 constructor.
     */
    public SetLoadingAction(Y5.x_2 coroutineScope, S0.c0_2 mutableState, Context context, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, S0.c0_2 mutableState6, S0.c0_2 mutableState7, S0.c0_2 mutableState8, S0.c0_2 mutableState9, S0.c0_2 mutableState10, S0.c0_2 mutableState11, S0.c0_2 mutableState12, S0.c0_2 mutableState13) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.context = context;
        this.stateE = mutableState2;
        this.stateF = mutableState3;
        this.stateG = mutableState4;
        this.stateH = mutableState5;
        this.stateI = mutableState6;
        this.stateJ = mutableState7;
        this.stateK = mutableState8;
        this.stateL = mutableState9;
        this.stateO = mutableState10;
        this.stateS = mutableState11;
        this.stateU = mutableState12;
        this.stateA = mutableState13;
    }
}
