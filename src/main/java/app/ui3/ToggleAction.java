/*
 * Handles a toggle in one of two ways chosen by constructor. Kind 0 launches a coroutine on the
 * stored scope with the option, a callback and a flag state. Kind 1 flips one of three Boolean
 * states picked by option. The Object fields state and data are reused: for kind 0 they hold the
 * callback and the scope, for kind 1 two more state holders.
 */
package app.ui3;

public final class ToggleAction implements O5.a_2 {
    public final int kind;
    public final int option;
    public final Object state;
    public final Object data;
    public final S0.c0_2 flagState;

    public ToggleAction(int option, O5.a_2 onToggle, S0.c0_2 flagState, Y5.x_2 scope) {
        this.kind = 0;
        this.data = scope;
        this.option = option;
        this.state = onToggle;
        this.flagState = flagState;
    }

    public ToggleAction(int option, S0.c0_2 flagState, S0.c0_2 dataState, S0.c0_2 otherState) {
        this.kind = 1;
        this.option = option;
        this.flagState = flagState;
        this.data = dataState;
        this.state = otherState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    O5.a_2 onToggle = (O5.a_2) this.state;
                    S0.c0_2 flagState = this.flagState;
                    int option = this.option;
                    // The save of a friend's permissions (SyncPermissionsCoroutine, a suspend function:
                    // friend id, then the callback, then the permissions state).
                    kotlin.jvm.functions.Function2 toggleCoroutine = (s, c) -> SyncPermissionsCoroutineKt.SyncPermissionsCoroutine(option, onToggle, flagState, (F5.Continuation) c);
                    // The launch does not wait, so invoke returns before the permissions sync has
                    // run.
                    Y5.z.u((Y5.x_2) this.data, null, null, toggleCoroutine, 3);
                    return B5.C_2.a;
                }
            default:
                {
                    int option = this.option;
                    // Option 0 flips flagState, 1 flips data and 2 flips state; any other option
                    // changes nothing. Each flip unboxes the current value, so the chosen state
                    // must hold a non-null Boolean.
                    if (option != 0) {
                        if (option != 1) {
                            if (option == 2) {
                                S0.c0_2 otherState = (S0.c0_2) this.state;
                                otherState.setValue(!((Boolean) otherState.getValue()).booleanValue());
                            }
                        } else {
                            S0.c0_2 dataState = (S0.c0_2) this.data;
                            dataState.setValue(!((Boolean) dataState.getValue()).booleanValue());
                        }
                    } else {
                        S0.c0_2 flagState = this.flagState;
                        flagState.setValue(!((Boolean) flagState.getValue()).booleanValue());
                    }
                    return B5.C_2.a;
                }
        }
    }
}
