package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.NotificationsOff (the getter NotificationsOffKt.getNotificationsOff, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (a muted chat) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.NotificationsOffKt")
public final class L0 {
    private L0() { }

    @Real(value = "getNotificationsOff", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
