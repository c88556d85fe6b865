package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.AssignmentTurnedIn (the getter AssignmentTurnedInKt.getAssignmentTurnedIn, whose unused
 * receiver R8 removed: passed as null). S4_2 is the compiled name of app/ui/CommentSheetKt.kt
 * (out): its members in file order are a..i, so d is CommentSheet(videoId, onDismiss), f VideoShareSheet (a () -> Unit
 * callback), g RewardSheet (an (Int) -> Unit one), as app/video/VideoComposables.kt calls them, and i is its
 * createAssignmentTurnedInIcon, whose path is Filled.AssignmentTurnedIn's.
 */
@Real("androidx.compose.material.icons.filled.AssignmentTurnedInKt")
public final class S4_2 {
    private S4_2() { }

    @Real(value = "getAssignmentTurnedIn", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector i() { throw null; }
}
