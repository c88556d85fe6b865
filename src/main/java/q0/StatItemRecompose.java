package q0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of app.ui3.ProfileUiKt.StatItem (kind 6, the only kind that any file creates):
 * composes the stat again with the same arguments.
 */
public final class StatItemRecompose implements Function2 {
    private final int value;
    private final String label;
    private final g1.r_2 modifier;
    private final int changed;
    private final int kind;

    public StatItemRecompose(int value, String label, g1.r_2 modifier, int changed, int kind) {
        this.value = value;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        app.ui3.ProfileUiKt.StatItem(value, label, modifier, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return Unit.INSTANCE;
    }
}
