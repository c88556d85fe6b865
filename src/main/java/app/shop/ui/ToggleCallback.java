/*
 * Calls the stored Function1 with the negation of the stored boolean and returns B5.C_2.a. The
 * flag is final, so every call passes the same value: built with true, it always passes false.
 * Both kinds behave the same.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements O5.a_2 {
    public final int kind;
    public final Function1 callback;
    public final boolean value;

    public ToggleCallback(int kind, Function1 callback, boolean value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Boolean value = !this.value;
                    this.callback.invoke(value);
                    return B5.C_2.a;
                }
            default:
                {
                    Boolean value = !this.value;
                    this.callback.invoke(value);
                    return B5.C_2.a;
                }
        }
    }
}
