package app.level;

/** A tier of the level badge: its icon, its name, and the first level that it holds. */
public final class LevelInfo {
    public final t1.f_2 icon;
    public final String name;
    public final int fromLevel;

    public LevelInfo(t1.f_2 icon, String name, int fromLevel) {
        this.icon = icon;
        this.name = name;
        this.fromLevel = fromLevel;
    }
}
