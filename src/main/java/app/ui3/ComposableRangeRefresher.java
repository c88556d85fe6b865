/*
 * Redraws CheckInScreen.LevelConnector with the stored range, enabled flag and flags (bit 0 forced
 * on through S0.i_2.N) each time it is invoked with a composer.
 */
package app.ui3;

public final class ComposableRangeRefresher implements O5.d_2 {
    public final long minValue;
    public final long maxValue;
    public final boolean enabled;
    public final int flags;

    /**
     * Flags is the second parameter but the last field; call sites must pass min, flags, max,
     * enabled in that order.
     */
    public ComposableRangeRefresher(long minValue, int flags, long maxValue, boolean enabled) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = S0.i_2.N(this.flags | 1);
        CheckInScreen.LevelConnector(this.minValue, this.maxValue, this.enabled, composer, changed);
        return B5.C_2.a;
    }
}
