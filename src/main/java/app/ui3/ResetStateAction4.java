/*
 * Clears a Boolean flag and the view model's error message; both kinds do the same two writes, the
 * state first, then setErrorMessage(null).
 */
package app.ui3;

import app.chat2.AuthViewModel;

public final class ResetStateAction4 implements O5.a_2 {

    public final int kind;

    public final AuthViewModel viewModel;
    public final S0.c0_2 state;

    /**
     * Kind is the last parameter and does not change the outcome.
     */
    public ResetStateAction4(AuthViewModel authViewModel, S0.c0_2 mutableState, int i) {
        this.kind = i;
        this.viewModel = authViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.viewModel.setErrorMessage(null);
                return B5.C_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                this.viewModel.setErrorMessage(null);
                return B5.C_2.a;
        }
    }
}
