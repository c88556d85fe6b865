package i4;

/**
 * Holds one icon vector that the app builds inline on first use and reuses after (R8 moved the
 * icon's private cache field out of the library into this class of the app).
 */
public final class UndoIconCache {
    private UndoIconCache() { }

    public static t1.f_2 a;
}
