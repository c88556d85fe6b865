package pathutil;

import remap.Real;
import vectorpath.PathBuilder;

/**
 * Name map: an R8 outline class of the icons' path steps (app.ui's ComputerIcon,
 * ConfirmationNumberIcon, HourglassBottomIcon, ImageIcon), mapped to remap.Outlines. The steps were
 * checked against the library's own icons of the same shape.
 */
public final class PathSteps {
    private PathSteps() { }

    @Real(value = "pathMoveTo", owner = "remap.Outlines")
    public static PathBuilder startAt(float x, float y) { throw null; }

    @Real(value = "pathMoveToLineTo", owner = "remap.Outlines")
    public static PathBuilder startAt(float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathMoveToLineToRelative", owner = "remap.Outlines")
    public static PathBuilder startWithLine(float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathCloseMoveToLineToRelative", owner = "remap.Outlines")
    public static void closeAndStartLine(PathBuilder path, float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathHvCloseMoveTo", owner = "remap.Outlines")
    public static void closeRunAndMove(PathBuilder path, float dx, float y, float x2, float y2) { throw null; }

    @Real(value = "pathMoveToHv", owner = "remap.Outlines")
    public static void moveThenLines(PathBuilder path, float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathLineRelativeLineToClose", owner = "remap.Outlines")
    public static void finishWithLines(PathBuilder path, float dx, float dy, float x, float y) { throw null; }
}
