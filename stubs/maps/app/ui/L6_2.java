package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Groups (the getter GroupsKt.getGroups, whose unused receiver R8 removed: passed as null). Worked out from the empty group-buy list (app/ui3/ApprovalFieldsKt.kt) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.GroupsKt")
public final class L6_2 {
    private L6_2() { }

    @Real(value = "getGroups", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
