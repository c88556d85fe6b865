/*
 * Holds a value, an enabled flag and a flags mask, and on each invoke forwards them with the
 * composer to StarPathComposables.drawRankBadge, after setting the mask's low bit and passing the
 * result through S0.i_2.N.
 */
package app.ui3;

public final class ActionContent implements O5.d_2 {
    public final int value;
    public final boolean enabled;
    public final int flags;

    public ActionContent(int value, boolean enabled, int flags) {
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changed).getClass();
        int updatedFlags = S0.i_2.N(this.flags | 1);
        StarPathComposables.drawRankBadge(this.value, this.enabled, composer, updatedFlags);
        return B5.C_2.a;
    }
}
