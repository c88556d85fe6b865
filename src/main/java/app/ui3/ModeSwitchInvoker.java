/*
 * Repeats one of two composable calls with stored arguments: kind 0 calls
 * ModeSwitchKt.ModeSwitchRow and any other kind calls FriendProfileScreens.AvatarHeader, both with
 * the same argument list. The constructor used decides kind: the overload that takes title first
 * sets 1, the one that takes icon first sets 0.
 */
package app.ui3;

import app.ui.FriendProfileScreens;
import app.ui.ModeSwitchKt;

public final class ModeSwitchInvoker implements O5.d_2 {

    public final int kind;

    public final String title;

    public final String subtitle;

    public final t1.f_2 icon;

    public final boolean selected;

    public final O5.a_2 onClick;

    public final int changed;

    /**
     * Title-first overload. It sets kind 1, so invoke reaches AvatarHeader.
     */
    public ModeSwitchInvoker(String title, String subtitle, t1.f_2 icon, boolean selected, O5.a_2 onClick, int changed) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // changed is ORed with 1 before S0.i_2.N. The flags argument is unboxed but
                // otherwise ignored.
                ModeSwitchKt.ModeSwitchRow(S0.i_2.N(this.changed | 1), this.onClick, composer, this.title, this.subtitle, this.icon, this.selected);
                return B5.C_2.a;
            default:
                S0.o_2 composer2 = (S0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                FriendProfileScreens.AvatarHeader(S0.i_2.N(this.changed | 1), this.onClick, composer2, this.title, this.subtitle, this.icon, this.selected);
                return B5.C_2.a;
        }
    }

    /**
     * Icon-first overload. It sets kind 0, so invoke reaches ModeSwitchRow. Reordering the
     * arguments at a call site therefore changes which composable is drawn.
     */
    public ModeSwitchInvoker(t1.f_2 icon, String title, String subtitle, boolean selected, O5.a_2 onClick, int changed) {
        this.kind = 0;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }
}
