/*
 * Click action that sets loading to true and clears the error, then launches one of three
 * coroutine calls on the stored scope for the same item id. Kind 0 runs ExchangeCoroutine, kind 1
 * runs PurchaseCoroutine, and any other kind runs monthlyDiamondSubscribe. Each call receives the
 * result, error and loading states plus onComplete, so all three share one set of screen state.
 */
package app.video;

public final class StateLaunchAction implements O5.a_2 {
    public final int kind;
    public final Y5.x_2 scope;
    public final S0.c0_2 loadingState;
    public final S0.c0_2 errorState;
    public final int itemId;
    public final O5.a_2 onComplete;
    public final S0.c0_2 resultState;

    /**
     * The scope comes first and kind last. mutableState1 becomes loading, mutableState2 becomes
     * error and mutableState3 becomes result.
     */
    public StateLaunchAction(Y5.x_2 coroutineScope, S0.c0_2 mutableState1, S0.c0_2 mutableState2, int i, O5.a_2 function0, S0.c0_2 mutableState3, int i2) {
        super();
        this.kind = i2;
        this.scope = coroutineScope;
        this.loadingState = mutableState1;
        this.errorState = mutableState2;
        this.itemId = i;
        this.onComplete = function0;
        this.resultState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final S0.c0_2 state2 = this.loadingState;
                // Loading is set and the old error cleared before the launch, so both changes are
                // visible even before the coroutine starts.
                state2.setValue(Boolean.TRUE);
                final S0.c0_2 error2 = this.errorState;
                error2.setValue(null);
                Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> ExchangeCoroutineKt.ExchangeCoroutine(this.itemId, this.resultState, error2, state2, this.onComplete, (F5.Continuation) c), 3);
                return B5.C_2.a;
            }
            case 1: {
                final S0.c0_2 state3 = this.loadingState;
                state3.setValue(Boolean.TRUE);
                final S0.c0_2 error3 = this.errorState;
                error3.setValue(null);
                Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> PurchaseCoroutineKt.PurchaseCoroutine(this.itemId, this.resultState, error3, state3, this.onComplete, (F5.Continuation) c), 3);
                return B5.C_2.a;
            }
            default: {
                final S0.c0_2 state = this.loadingState;
                state.setValue(Boolean.TRUE);
                final S0.c0_2 error = this.errorState;
                error.setValue(null);
                // This call takes onComplete second, ahead of the states, while the other two
                // calls take it after them.
                Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> MonthlyDiamondSubscribeKt.monthlyDiamondSubscribe(this.itemId, this.onComplete, this.resultState, error, state, (F5.Continuation) c), 3);
                return B5.C_2.a;
            }
        }
    }
}
