/*
 * Packs a price into a no-argument action. Variant 0 hands the raw amount to a callback, and
 * variant 1 writes it as text with two decimals into a state.
 */
package app.ui3;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FormatPriceAction implements Function0 {
    // 0 passes the amount to a callback, 1 stores it formatted in a state.
    public final int variant;
    public final double amount;
    /**
     * Holds a Function1 for variant 0 or an S0.c0_2 for variant 1. Each constructor sets both
     * target and variant together, so the casts in invoke match.
     */
    public final Object target;

    public FormatPriceAction(double amount, S0.c0_2 state) {
        this.variant = 1;
        this.amount = amount;
        this.target = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.target).invoke(Double.valueOf(this.amount));
                return Unit.INSTANCE;
            default:
                ((S0.c0_2) this.target).setValue(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.amount)}, 1)));
                return Unit.INSTANCE;
        }
    }

    public FormatPriceAction(Function1 callback, double amount) {
        this.variant = 0;
        this.target = callback;
        this.amount = amount;
    }
}
