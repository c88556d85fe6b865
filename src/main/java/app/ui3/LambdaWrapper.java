/*
 * Wraps one of two composables as a two-argument function of a composer and a change mask. Variant
 * 0 draws an order line for a SearchUser, and any other variant draws an input form for a String.
 * Both receive the same three flags, the click callback and the saved change mask.
 */
package app.ui3;

import app.ui.SettingsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LambdaWrapper implements Function2 {
    // Selects which of the merged composable calls runs.
    public final int variant;
    /**
     * Holds a SearchUser for variant 0 and a String otherwise. extra likewise holds a Function0 or
     * a g1.r_2. A value that does not match the variant fails the cast in invoke.
     */
    public final Object subject;
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final Function0 onClick;
    public final Object extra;
    public final int changed;

    public LambdaWrapper(Object subject, boolean first, boolean second, boolean third, Function0 onClick, Object extra, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onClick = onClick;
        this.extra = extra;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // The saved mask is passed on with its lowest bit set, so 2 becomes 3; the
                // incoming mask is only unboxed.
                int flags = S0.i_2.N(this.changed | 1);
                SettingsScreens.OrderLine((SearchUser) this.subject, this.first, this.second, this.third, this.onClick, (Function0) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = S0.i_2.N(this.changed | 1);
                InputForms.InputForm((String) this.subject, this.first, this.second, this.third, this.onClick, (g1.r_2) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
