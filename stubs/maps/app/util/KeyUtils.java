package app.util;

import remap.Real;

/**
 * Name map: the R8 outline of an icon's path step that app/ui/CommentSheetKt.kt's AssignmentTurnedIn path calls
 * (close, moveTo(10, 17), lineToRelative(-4, -4): the library icon's own steps), mapped to remap.Outlines.
 */
public final class KeyUtils {
    private KeyUtils() { }

    @Real(value = "pathCloseMoveToLineToRelative", owner = "remap.Outlines")
    public static void appendSegment(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dx, float dy) { throw null; }
}
