package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Assignment (the getter AssignmentKt.getAssignment, whose unused receiver R8 removed: passed as null). Worked out from the empty approval list (app/ui3/ApprovalFieldsKt.kt) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.AssignmentKt")
public final class S4_2 {
    private S4_2() { }

    @Real(value = "getAssignment", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector i() { throw null; }
}
