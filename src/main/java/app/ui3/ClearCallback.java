/*
 * Callback that rejects the current call through the view model, passing null. Both branches are
 * identical, so the mode value does not change what happens.
 */
package app.ui3;

import app.chat2.CallViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearCallback implements Function0 {
    public final int mode;
    public final CallViewModel viewModel;

    public ClearCallback(CallViewModel callViewModel, int i) {
        this.mode = i;
        this.viewModel = callViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.rejectCall(null);
                return Unit.INSTANCE;
            default:
                this.viewModel.rejectCall(null);
                return Unit.INSTANCE;
        }
    }
}
