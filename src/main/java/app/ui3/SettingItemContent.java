/*
 * Captures every argument of SettingItemKt.render, together with the caller's changed flags, so
 * that invoking this object with a composer calls render again with the same values. The incoming
 * changed argument is only cast to Integer and otherwise ignored. The flags passed on are the
 * stored ones with bit 0 set, run through S0.i_2.N.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class SettingItemContent implements O5.d_2 {
    public final String title;
    public final double weight;
    public final String subtitle;
    public final boolean enabled;
    public final String hint;
    public final boolean checked;
    public final O5.a_2 leadingIcon;
    public final O5.a_2 trailingIcon;
    public final Function1 onValueChange;
    public final int changedFlags;

    /**
     * Arguments keep render's order; the composer is supplied at invoke time and inserted just
     * before the flags.
     */
    public SettingItemContent(String title, double weight, String subtitle, boolean enabled, String hint, boolean checked, O5.a_2 leadingIcon, O5.a_2 trailingIcon, Function1 onValueChange, int changedFlags) {
        this.title = title;
        this.weight = weight;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.hint = hint;
        this.checked = checked;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = S0.i_2.N(this.changedFlags | 1);
        O5.a_2 trailingIcon = this.trailingIcon;
        Function1 onValueChange = this.onValueChange;
        SettingItemKt.render(this.title, this.weight, this.subtitle, this.enabled, this.hint, this.checked, this.leadingIcon, trailingIcon, onValueChange, composer, flags);
        return B5.C_2.a;
    }
}
