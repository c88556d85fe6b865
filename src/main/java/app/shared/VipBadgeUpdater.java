package app.shared;

import app.ui3.ProfileUiKt;

/** Recomposition callback of ProfileUiKt.VipBadge (kind 11, the one that the files build). */
public final class VipBadgeUpdater implements O5.d_2 {
    private final int changed;
    private final int kind;

    public VipBadgeUpdater(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ProfileUiKt.VipBadge(S0.i_2.N(changed | 1), (S0.o_2) composer);
        return B5.C_2.a;
    }
}
