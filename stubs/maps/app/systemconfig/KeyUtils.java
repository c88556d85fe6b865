package app.systemconfig;

import remap.Real;

/**
 * Name map: an R8 outline class of icon path steps (app/dispatch2/WorkspacePremiumIcons), mapped to
 * remap.Outlines; checked against Filled.WorkspacePremium's path data.
 */
public final class KeyUtils {
    private KeyUtils() { }

    /** new PathBuilder, moveTo(x1, y1), lineTo(x2, y2). */
    @Real(value = "pathMoveToLineTo", owner = "remap.Outlines")
    public static app.vectorpath.PathBuilder startPath(float x1, float y1, float x2, float y2) { throw null; }

    /** lineToRelative(dx, dy), lineTo(x, y), close. */
    @Real(value = "pathLineRelativeLineToClose", owner = "remap.Outlines")
    public static void addArc(app.vectorpath.PathBuilder path, float dx, float dy, float x, float y) { throw null; }
}
