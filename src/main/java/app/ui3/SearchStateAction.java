/*
 * Runs one of two submit-style actions that share a loading, dialog, error and toggle state. The
 * constructor used fixes kind: the first hands a UserBlockUpdate built for a chat view model to
 * Y5.z.u, the second hands a SubmitReportAction to Y5.z.u with its own scope. The owner, extra and
 * callback fields are typed Object and mean different things per kind, so invoke casts them by
 * kind.
 */
package app.ui3;

import app.chat2.ChatViewModel;
import app.chat2.UserBlockUpdate;

public final class SearchStateAction implements O5.a_2 {

    public final int kind;

    public final Object owner;
    public final String errorText;

    public final int id;
    public final S0.c0_2 loadingState;
    public final S0.c0_2 dialogState;

    public final S0.c0_2 errorState;

    public final S0.c0_2 toggleState;

    public final String detailText;

    public final Object extra;

    public final Object callback;

    public SearchStateAction(int i, O5.a_2 function0, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, String str, String str2, String str3, ChatViewModel chatViewModel) {
        this.kind = 0;
        this.owner = chatViewModel;
        this.errorText = str;
        this.id = i;
        this.loadingState = mutableState;
        this.dialogState = mutableState2;
        this.errorState = mutableState3;
        this.toggleState = mutableState4;
        this.detailText = str2;
        this.extra = str3;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                S0.c0_2 mutableState = this.loadingState;
                // The loading flag is the guard: while it is true a repeat call does nothing, and
                // it is set to true below before the request is handed on.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    this.dialogState.setValue(Boolean.FALSE);
                    ChatViewModel chatViewModel = (ChatViewModel) this.owner;
                    S0.c0_2 mutableState2 = this.errorState;
                    // With no view model, the dialog is still closed and the error state receives
                    // errorText, while loading stays false.
                    if (chatViewModel == null) {
                        mutableState2.setValue(this.errorText);
                    } else {
                        mutableState.setValue(Boolean.TRUE);
                        S0.c0_2 mutableState3 = this.toggleState;
                        boolean zBooleanValue = ((Boolean) mutableState3.getValue()).booleanValue();
                        String str = (String) this.extra;
                        O5.a_2 function0 = (O5.a_2) this.callback;
                        String str2 = this.detailText;
                        // The toggle value is read once above and passed by value to
                        // UserBlockUpdate; StateUpdater2 gets the loading, error and toggle
                        // holders themselves.
                        StateUpdater2 stateUpdater2 = new StateUpdater2(str2, str, function0, mutableState, mutableState2, mutableState3);
                        O2.a_2 scope = androidx.lifecycle.b0_2.i(chatViewModel);
                        int i = this.id;
                        Y5.z.u(scope, null, null, new UserBlockUpdate(zBooleanValue, i, chatViewModel, stateUpdater2, null), 3);
                    }
                }
                return B5.C_2.a;
            default:
                // For kind 1, extra and callback are state holders set by the second constructor;
                // the six states and both strings go into SubmitReportAction unchanged.
                SubmitReportAction submitAction = new SubmitReportAction(this.id, this.errorText, this.detailText, this.loadingState, this.dialogState, this.errorState, this.toggleState, (S0.c0_2) this.extra, (S0.c0_2) this.callback, null);
                Y5.z.u((Y5.x_2) this.owner, null, null, submitAction, 3);
                return B5.C_2.a;
        }
    }

    public SearchStateAction(Y5.x_2 coroutineScope, int i, String str, String str2, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, S0.c0_2 mutableState6) {
        this.kind = 1;
        this.owner = coroutineScope;
        this.id = i;
        this.errorText = str;
        this.detailText = str2;
        this.loadingState = mutableState;
        this.dialogState = mutableState2;
        this.errorState = mutableState3;
        this.toggleState = mutableState4;
        this.extra = mutableState5;
        this.callback = mutableState6;
    }
}
