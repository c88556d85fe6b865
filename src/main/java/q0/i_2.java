package q0;

import app.ui3.ProfileUiKt;

/** Recomposition callback of ProfileUiKt.StatItem (kind 6, the one that the files build). */
public final class i_2 implements O5.d_2 {
    private final int value;
    private final String label;
    private final g1.r_2 modifier;
    private final int changed;
    private final int kind;

    public i_2(int value, String label, g1.r_2 modifier, int changed, int kind) {
        this.value = value;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ProfileUiKt.StatItem(value, label, modifier, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return B5.C_2.a;
    }
}
