package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * When invoked, passes a fixed int to a one-argument callback by boxing it to Integer, then
 * returns Unit.
 */
public final class IntCallbackAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final int value;

    public IntCallbackAction(int value, int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so mode does not change the call; the callback's return
        // value is dropped.
        switch (mode) {
            case 0:
                {
                    Integer boxedValue = value;
                    callback.invoke(boxedValue);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer boxedValue = value;
                    callback.invoke(boxedValue);
                    return Unit.INSTANCE;
                }
        }
    }
}
