package app.shared;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of app.ui3.ProfileUiKt.VipBadge (kind 11, the only kind that any file creates). */
public final class VipBadgeUpdater implements Function2 {
    private final int changed;
    private final int kind;

    public VipBadgeUpdater(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        app.ui3.ProfileUiKt.VipBadge(S0.i_2.N(changed | 1), (S0.o_2) composer);
        return Unit.INSTANCE;
    }
}
