package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Inbox (the getter InboxKt.getInbox, whose unused receiver R8 removed: passed as null). Worked out from app/ui3/ApprovalFieldsKt.kt's default empty-state icon and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.InboxKt")
public final class W6 {
    private W6() { }

    @Real(value = "getInbox", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
