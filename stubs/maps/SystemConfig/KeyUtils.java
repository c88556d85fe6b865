package SystemConfig;

import remap.Real;

/**
 * Name map: an R8 outline class of icon path steps (app.dispatch2's icons), mapped to remap.Outlines.
 * The steps were checked against the icons' path data (Filled.Person, Filled.Schedule, LocalOffer).
 */
public final class KeyUtils {
    private KeyUtils() { }

    @Real(value = "pathMoveTo", owner = "remap.Outlines")
    public static vectorpath.PathBuilder pathMovedTo(float x, float y) { throw null; }

    @Real(value = "pathMoveToLineToRelative", owner = "remap.Outlines")
    public static vectorpath.PathBuilder pathWithRelativeLine(float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathCloseMoveToLineTo", owner = "remap.Outlines")
    public static void closeMoveAndLine(vectorpath.PathBuilder path, float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathTwoLinesRelativeClose", owner = "remap.Outlines")
    public static void relativeLinesAndClose(vectorpath.PathBuilder path, float dx1, float dy1, float dx2, float dy2) { throw null; }

    // the same outlines as ChatScreenContent2 calls them, on e5.b_2 (Filled.MonetizationOn, Filled.Contacts)
    @Real(value = "pathMoveTo", owner = "remap.Outlines")
    public static e5.b_2 e(float x, float y) { throw null; }

    @Real(value = "pathCloseMoveToLineTo", owner = "remap.Outlines")
    public static void n(e5.b_2 path, float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathMoveToHv", owner = "remap.Outlines")
    public static void t(e5.b_2 path, float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathLineToVerticalClose", owner = "remap.Outlines")
    public static void m(e5.b_2 path, float x, float y, float dy) { throw null; }
}
