package app.ui3;

/** Recomposition callback of ProfileUiKt.LevelBadge (kind 0, the one that the files build). */
public final class LevelBadgeUpdater implements O5.d_2 {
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
    public Object invoke(Object composer, Object flags) {
        ProfileUiKt.LevelBadge(level, onClick, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return B5.C_2.a;
    }
}
