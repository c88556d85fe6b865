/*
 * Keeps the arguments of one of three composable calls so the call can be run again as a
 * two-argument function taking a composer and an int. The constructor used fixes `variant`, and
 * `invoke` switches on it to choose the target. Each target gets the same four captured values
 * plus the composer. The int passed to `invoke` is unboxed but never used. Every target instead
 * gets `S0.i_2.N` applied to the stored `$$changed` with bit 0 set.
 */
package app.ui3;

public final class ComposeLambdaHolder implements O5.d_2 {
    public final int $$changed;
    public final t1.f_2 $icon;
    public final String $label;
    public final long $p2;
    /**
     * Selects the target: 0 calls `showNotice`, 1 calls `metricCard`, and any other value (2 from
     * the first constructor) calls `showLabeledValue`.
     */
    public final int variant;

    /**
     * The three constructors differ only in parameter order; (icon, long, String) sets variant 2.
     */
    public ComposeLambdaHolder(t1.f_2 imageVector, long j, String str, int i) {
        this.variant = 2;
        this.$icon = imageVector;
        this.$p2 = j;
        this.$label = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                S0.o_2 composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before the call, so a stored value of 6 is passed to `N` as
                // 7.
                int updateChangedFlags = S0.i_2.N(this.$$changed | 1);
                IdentityScreens.showNotice(updateChangedFlags, this.$p2, composer, this.$label, this.$icon);
                return B5.C_2.a;
            }
            case 1: {
                S0.o_2 composer2 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = S0.i_2.N(this.$$changed | 1);
                GroupSettingsKt.metricCard(updateChangedFlags2, this.$p2, composer2, this.$label, this.$icon);
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer3 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = S0.i_2.N(this.$$changed | 1);
                MomentCard.showLabeledValue(updateChangedFlags3, this.$p2, composer3, this.$label, this.$icon);
                return B5.C_2.a;
            }
        }
    }

    /**
     * The (icon, String, long) order sets variant 0.
     */
    public ComposeLambdaHolder(t1.f_2 imageVector, String str, long j, int i) {
        this.variant = 0;
        this.$icon = imageVector;
        this.$label = str;
        this.$p2 = j;
        this.$$changed = i;
    }

    /**
     * The (String, icon, long) order sets variant 1.
     */
    public ComposeLambdaHolder(String str, t1.f_2 imageVector, long j, int i) {
        this.variant = 1;
        this.$label = str;
        this.$icon = imageVector;
        this.$p2 = j;
        this.$$changed = i;
    }
}
