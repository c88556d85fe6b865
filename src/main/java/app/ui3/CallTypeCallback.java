/*
 * Call-start callback: on invoke it reads the current int from selectionState and asks the view
 * model to start a call, of kind video for mode 0 and voice for any other mode.
 */
package app.ui3;

import app.chat2.CallViewModel;
import app.snapshot.IntSelectionState;
import app.snapshot.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallTypeCallback implements Function0 {
    public final int mode;
    public final CallViewModel viewModel;
    public final StateHolder selectionState;

    public CallTypeCallback(CallViewModel callViewModel, StateHolder stateHolder, int i) {
        this.mode = i;
        this.viewModel = callViewModel;
        this.selectionState = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The selection is read when the callback runs, not when it is built, and
                // selectionState must be an IntSelectionState or the cast throws
                // ClassCastException.
                int intValue = ((IntSelectionState) this.selectionState).getIntValue();
                this.viewModel.startCall(intValue, "video");
                return Unit.INSTANCE;
            }
            default: {
                int intValue = ((IntSelectionState) this.selectionState).getIntValue();
                this.viewModel.startCall(intValue, "voice");
                return Unit.INSTANCE;
            }
        }
    }
}
