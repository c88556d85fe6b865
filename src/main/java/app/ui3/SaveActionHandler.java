/*
 * Action over shared screen states with two kinds, fixed by which constructor is used. Kind 0 sets
 * stateC to true and hands a new SaveCoroutine, built from all the states and the scope, to
 * Y5.z.u. Kind 1 calls CheckoutScreens.launchCheckoutLoad with the same values.
 */
package app.ui3;

import app.ui.CheckoutScreens;

public final class SaveActionHandler implements O5.a_2 {
    public final int kind;
    public final Y5.x_2 scope;
    public final S0.c0_2 stateC;
    public final S0.c0_2 stateD;
    public final S0.c0_2 stateE;
    public final S0.b0_2 stateG;
    public final S0.c0_2 stateF;
    public final S0.c0_2 stateH;

    /**
     * Kind 0 constructor. It differs from the kind 1 constructor only in taking the S0.b0_2 holder
     * fifth instead of sixth, so moving that argument picks the other kind.
     */
    public SaveActionHandler(Y5.x_2 coroutineScope, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.b0_2 stateHolder, S0.c0_2 mutableState4, S0.c0_2 mutableState5) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.stateC = mutableState;
        this.stateD = mutableState2;
        this.stateE = mutableState3;
        this.stateG = stateHolder;
        this.stateF = mutableState4;
        this.stateH = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // stateC is set before the coroutine is created and is also passed into it.
                this.stateC.setValue(Boolean.TRUE);
                S0.c0_2 mutableState = this.stateD;
                S0.c0_2 mutableState2 = this.stateF;
                S0.c0_2 mutableState3 = this.stateH;
                Y5.x_2 coroutineScope = this.scope;
                Y5.z.u(this.scope, null, null, new SaveCoroutine(null, this.stateG, mutableState, this.stateE, mutableState2, mutableState3, this.stateC, coroutineScope), 3);
                return B5.C_2.a;
            default:
                // stateG, the S0.b0_2 holder, is passed before stateF, which is the reverse of the
                // kind 1 constructor's parameter order.
                CheckoutScreens.launchCheckoutLoad(this.scope, this.stateC, this.stateD, this.stateE, this.stateG, this.stateF, this.stateH);
                return B5.C_2.a;
        }
    }

    public SaveActionHandler(Y5.x_2 coroutineScope, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.b0_2 stateHolder, S0.c0_2 mutableState5) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.stateC = mutableState;
        this.stateD = mutableState2;
        this.stateE = mutableState3;
        this.stateF = mutableState4;
        this.stateG = stateHolder;
        this.stateH = mutableState5;
    }
}
