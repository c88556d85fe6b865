/*
 * Answers a pending BridgeAlert and then clears the state that held it.
 */
package app.ui3;

public final class ResetCallbackAction implements O5.a_2 {

    public final int kind;

    public final BridgeAlert alert;
    public final S0.c0_2 state;

    public ResetCallbackAction(BridgeAlert bridgeAlert, S0.c0_2 mutableState, int i) {
        this.kind = i;
        this.alert = bridgeAlert;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 resolve with false, any other kind with true; the resolve call runs before
        // the state is set to null, so if it throws the state keeps its value.
        switch (this.kind) {
            case 0:
                this.alert.getResolve().invoke(Boolean.FALSE);
                this.state.setValue(null);
                return B5.C_2.a;
            case 1:
                this.alert.getResolve().invoke(Boolean.FALSE);
                this.state.setValue(null);
                return B5.C_2.a;
            default:
                this.alert.getResolve().invoke(Boolean.TRUE);
                this.state.setValue(null);
                return B5.C_2.a;
        }
    }
}
