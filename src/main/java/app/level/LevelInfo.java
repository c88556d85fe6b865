package app.level;

/** One tier of the growth levels: its icon, its name and the levels that it spans. */
public final class LevelInfo {
    public final t1.f_2 icon;
    public final String name;
    public final int firstLevel;
    public final int lastLevel;

    public LevelInfo(t1.f_2 icon, String name, int firstLevel, int lastLevel) {
        this.icon = icon;
        this.name = name;
        this.firstLevel = firstLevel;
        this.lastLevel = lastLevel;
    }
}
