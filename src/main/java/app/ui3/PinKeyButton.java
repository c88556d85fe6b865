/*
 * A composable body that ignores its changed argument and re-runs one of two composables with the
 * stored colors, label, modifier and onClick. The changed flags come from flags with bit 0 set,
 * passed through S0.i_2.N.
 */
package app.ui3;

import app.ui.FriendProfileScreens;

/**
 * kind 0 delegates to CallMessageUtils.TitledContent, and any other kind delegates to
 * FriendProfileScreens.IconTextItem, with the same arguments.
 */
public final class PinKeyButton implements O5.d_2 {
    public final int kind;
    public final t1.f_2 colors;
    public final String label;
    public final g1.r_2 modifier;
    public final O5.a_2 onClick;
    public final int flags;

    public PinKeyButton(t1.f_2 colors, String label, g1.r_2 modifier, O5.a_2 onClick, int flags, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0: {
                S0.o_2 composer = (S0.o_2) composerArg;
                // OR-ing 1 always sets the lowest bit before conversion; for example, flags 6
                // becomes 7, and flags 7 stays 7.
                int changedFlags = S0.i_2.N(flags | 1);
                t1.f_2 imageVector = this.colors;
                g1.r_2 m = this.modifier;
                O5.a_2 callback = this.onClick;
                CallMessageUtils.TitledContent(imageVector, this.label, m, callback, composer, changedFlags);
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer2 = (S0.o_2) composerArg;
                FriendProfileScreens.IconTextItem(this.colors, this.label, this.modifier, this.onClick, composer2, S0.i_2.N(flags | 1));
                return B5.C_2.a;
            }
        }
    }
}
