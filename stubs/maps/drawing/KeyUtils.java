package drawing;

import remap.Real;

/**
 * Name map: an R8 outline class of icon path steps (app.dispatch2's icons), mapped to remap.Outlines.
 * The steps were checked against the icons' path data (Filled.Share, Filled.WarningAmber, Filled.Warning).
 */
public final class KeyUtils {
    private KeyUtils() { }

    @Real(value = "pathMoveTo", owner = "remap.Outlines")
    public static vectorpath.PathBuilder startPathAt(float x, float y) { throw null; }

    @Real(value = "pathMoveToHv", owner = "remap.Outlines")
    public static void addMoveAndRelativeLines(vectorpath.PathBuilder path, float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathTwoLinesClose", owner = "remap.Outlines")
    public static void addLinesAndClose(vectorpath.PathBuilder path, float x1, float y1, float x2, float y2) { throw null; }
}
