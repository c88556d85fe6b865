/*
 * Runs one of four coroutine bodies for a pin-related action. Each body is built from index and
 * the two shared holders, flagState and valueState, and handed to Y5.z.u on scope. Kinds 0 and 1
 * first test flagState and set it to true before handing off. Repeated calls therefore do nothing
 * until something clears the flag. Kind 2 and every other kind hand off a new body on each call,
 * and each branch returns B5.C_2.a.
 */
package app.ui3;

public final class PinActionHandler implements O5.a_2 {
    public final int kind;
    public final Y5.x_2 scope;
    public final int index;
    public final S0.c0_2 flagState;
    public final S0.c0_2 valueState;

    public PinActionHandler(Y5.x_2 scope, int index, S0.c0_2 flagState, S0.c0_2 valueState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.index = index;
        this.flagState = flagState;
        this.valueState = valueState;
    }

    /**
     * Differs from the first constructor only in taking flagState before index; both assign the
     * same five fields.
     */
    public PinActionHandler(Y5.x_2 scope, S0.c0_2 flagState, int index, S0.c0_2 valueState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.flagState = flagState;
        this.index = index;
        this.valueState = valueState;
    }

    // kind selects which coroutine is launched; kinds 0 and 1 run only once while the flag is unset
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                S0.c0_2 flagState = this.flagState;
                if (!((Boolean) flagState.getValue()).booleanValue()) {
                    // The flag is set before the body is built, so a second invoke arriving while
                    // the first body is still pending sees true and skips; nothing in this class
                    // clears it.
                    flagState.setValue(Boolean.TRUE);
                    ToggleStateContinuation launchCoroutine = new ToggleStateContinuation(index, valueState, flagState);
                    Y5.z.u(scope, null, null, launchCoroutine, 3);
                }
                return B5.C_2.a;
            }
            case 1: {
                S0.c0_2 flagState = this.flagState;
                if (!((Boolean) flagState.getValue()).booleanValue()) {
                    flagState.setValue(Boolean.TRUE);
                    S0.c0_2 valueState = this.valueState;
                    int index = this.index;
                    ToggleStateAction step1Action = new ToggleStateAction(index, valueState, flagState);
                    // The lambda ignores its first argument s and passes only c, cast to
                    // Continuation, into step1Action.invoke.
                    Y5.z.u(scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> step1Action.invoke((kotlin.coroutines.Continuation) c), 3);
                }
                return B5.C_2.a;
            }
            case 2: {
                S0.c0_2 flagState = this.flagState;
                S0.c0_2 valueState = this.valueState;
                // No flag guard here, so every call starts a new load; note the constructor order
                // is index, flagState, valueState, unlike kinds 0 and 1.
                InviteCodeLoader event = new InviteCodeLoader(index, flagState, valueState);
                Y5.z.u(scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> event.load((kotlin.coroutines.Continuation) c), 3);
                return B5.C_2.a;
            }
            default: {
                // Reached for any kind other than 0, 1 or 2; the locals are the same two fields
                // under other names, passed as index, flag, value.
                S0.c0_2 likeState = this.flagState;
                S0.c0_2 likeCountState = this.valueState;
                ToggleLikeCoroutine inviteEvent = new ToggleLikeCoroutine(this.index, likeState, likeCountState);
                Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> inviteEvent.run((kotlin.coroutines.Continuation) c), 3);
                return B5.C_2.a;
            }
        }
    }
}
