package pathsteps;

import pathdata.PathBuilder;
import remap.Real;

/**
 * Name map: an R8 outline class of the icons' path steps (app.ui's ChatIcons,
 * ChatBubbleOutlineIcons), mapped to remap.Outlines. The steps were checked against the library's
 * own icons of the same shape.
 */
public final class PathSteps {
    private PathSteps() { }

    @Real(value = "pathMoveToLineTo", owner = "remap.Outlines")
    public static PathBuilder startAt(float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathCloseMoveToLineTo", owner = "remap.Outlines")
    public static void closeMoveToLineTo(PathBuilder path, float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathLineToHvClose", owner = "remap.Outlines")
    public static void lineToHorizontalVerticalClose(PathBuilder path, float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathTwoLinesClose", owner = "remap.Outlines")
    public static void lineToLineToClose(PathBuilder path, float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathLineToVh", owner = "remap.Outlines")
    public static void lineToVerticalHorizontal(PathBuilder path, float x, float y, float dy, float dx) { throw null; }

    @Real(value = "pathVerticalCloseMoveTo", owner = "remap.Outlines")
    public static void verticalCloseMoveTo(PathBuilder path, float dy, float x, float y) { throw null; }
}
