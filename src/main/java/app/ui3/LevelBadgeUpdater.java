/*
 * Recomposes ProfileUiKt.LevelBadge with the level, click handler and changed bits held at
 * construction, on the composer it is invoked with.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of ProfileUiKt.LevelBadge (kind 0, the only kind that any file creates). */
public final class LevelBadgeUpdater implements Function2 {
    private final int level;
    private final O5.a_2 onClick;
    private final int changed;
    private final int kind;

    public LevelBadgeUpdater(int level, O5.a_2 onClick, int changed, int kind) {
        this.level = level;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; the stored changed value goes out with its lowest bit
        // set.
        ProfileUiKt.LevelBadge(level, onClick, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return Unit.INSTANCE;
    }
}
