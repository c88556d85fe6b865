package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Chat (the getter ChatKt.getChat, whose unused receiver R8 removed: passed as null). Worked out from where app/ui3/CheckInScreen.kt uses it (the send-message task) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.ChatKt")
public final class A5_2 {
    private A5_2() { }

    @Real(value = "getChat", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
