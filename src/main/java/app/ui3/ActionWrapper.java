/*
 * Adapts one of seven row or item composables into a two-argument function that takes a composer
 * and a change mask. Each instance keeps a label, an icon, a click callback, a saved change mask
 * and a variant. invoke picks the composable by variant and forwards the same values to it, so one
 * class serves several call sites.
 */
package app.ui3;

import app.ui.NavScreens;
import app.ui.PaymentScreensKt;
import app.ui.ProfileUiKt;
import app.ui.ServiceScreens;
import app.ui.SettingsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionWrapper implements Function2 {
    // Selects which of the merged composable calls runs.
    public final int variant;
    public final String label;
    public final t1.f_2 icon;
    public final Function0 onClick;
    public final int changed;

    /**
     * Takes label before icon. The second constructor takes icon first, so the two constructors
     * have different signatures while filling the same fields.
     */
    public ActionWrapper(String label, t1.f_2 icon, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // Values 0 to 5 each pick a named composable. Any other value, negatives included, falls
        // through to ServiceItem.
        switch (variant) {
            case 0:
                // Every branch first passes S0.i_2.N of changed with its lowest bit set (a saved 6
                // becomes 7). It then passes onClick, the composer, label and icon, always in that
                // order.
                SettingsScreens.LabeledRow(S0.i_2.N(this.changed | 1), this.onClick, composer, this.label, this.icon);
                return Unit.INSTANCE;
            case 1:
                PaymentScreensKt.chip(S0.i_2.N(this.changed | 1), this.onClick, composer, this.label, this.icon);
                return Unit.INSTANCE;
            case 2:
                FeedScreens.NavItem(S0.i_2.N(this.changed | 1), this.onClick, composer, this.label, this.icon);
                return Unit.INSTANCE;
            case 3:
                NavScreens.NavEntry(S0.i_2.N(this.changed | 1), this.onClick, composer, this.label, this.icon);
                return Unit.INSTANCE;
            case 4:
                AppNavigation.infoLabel(S0.i_2.N(this.changed | 1), this.onClick, composer, this.label, this.icon);
                return Unit.INSTANCE;
            case 5:
                ProfileUiKt.showActionSheet(S0.i_2.N(this.changed | 1), this.onClick, composer, this.label, this.icon);
                return Unit.INSTANCE;
            default:
                ServiceScreens.ServiceItem(S0.i_2.N(this.changed | 1), this.onClick, composer, this.label, this.icon);
                return Unit.INSTANCE;
        }
    }

    public ActionWrapper(t1.f_2 icon, String label, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }
}
