/*
 * Callback of two arguments that forwards its seven stored values, plus the composer it is given,
 * to CallMessageUtils.voiceMessage and returns B5.C_2.a.
 */
package app.ui3;

public final class BoundsSlot implements O5.d_2 {
    public final boolean enabled;
    public final int kind;
    public final boolean selected;
    public final boolean visible;
    public final O5.a_2 onClick;
    public final g1.r_2 modifier;
    public final int flags;

    public BoundsSlot(boolean enabled, int kind, boolean selected, boolean visible, O5.a_2 onClick, g1.r_2 modifier, int flags) {
        this.enabled = enabled;
        this.kind = kind;
        this.selected = selected;
        this.visible = visible;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object version) {
        // The first argument must be an S0.o_2 and the second an Integer; any other type throws
        // ClassCastException.
        S0.o_2 composerValue = (S0.o_2) composer;
        ((Integer) version).getClass();
        // The low bit of flags is always set before S0.i_2.N sees it; for example, flags 6 becomes
        // 7.
        int changed = S0.i_2.N(flags | 1);
        O5.a_2 onClick = this.onClick;
        g1.r_2 modifier = this.modifier;
        CallMessageUtils.voiceMessage(enabled, kind, this.selected, visible, onClick, modifier, composerValue, changed);
        return B5.C_2.a;
    }
}
