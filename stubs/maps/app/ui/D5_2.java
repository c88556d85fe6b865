package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Chat (the getter ChatKt.getChat, its unused receiver passed as null): the white mark of
 * app/ui3/ActionButtonContent.kt's 联系示例官方客服 button. R8 named the icon classes in the order of their names:
 * ChatKt lies between ChatBubbleOutlineKt (C5_2) and CheckCircleKt (E5_2). Not certain.
 */
@Real("androidx.compose.material.icons.filled.ChatKt")
public final class D5_2 {
    private D5_2() { }

    @Real(value = "getChat", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
