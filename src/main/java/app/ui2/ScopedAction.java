/*
 * Wraps one ChatSheets.dismissSheetOnce call with a coroutine scope, a state and two callbacks.
 * Every kind value takes a branch with the same call, so kind does not change the behavior.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedAction implements Function0 {
    public final int kind;
    public final Function0 onStart;
    public final Y5.x_2 scope;
    public final S0.c0_2 state;
    public final Function0 onEnd;

    public ScopedAction(int kind, Function0 onStart, Function0 onEnd, S0.c0_2 state, Y5.x_2 scope) {
        this.kind = kind;
        this.onStart = onStart;
        this.scope = scope;
        this.state = state;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The callbacks are passed as onEnd then onStart, the reverse of the constructor's
                // order. Keep that order when editing.
                ChatSheets.dismissSheetOnce(scope, state, onEnd, onStart);
                return Unit.INSTANCE;
            case 1:
                ChatSheets.dismissSheetOnce(scope, state, onEnd, onStart);
                return Unit.INSTANCE;
            case 2:
                ChatSheets.dismissSheetOnce(scope, state, onEnd, onStart);
                return Unit.INSTANCE;
            default:
                ChatSheets.dismissSheetOnce(scope, state, onEnd, onStart);
                return Unit.INSTANCE;
        }
    }
}
