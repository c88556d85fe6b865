package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.Notifications (the getter NotificationsKt.getNotifications, its unused receiver passed as null).
 * Worked out from its uses: the keep-alive dialog's 通知 card and the 消息信号 header of app/ui2/ScreenLambda.kt; it
 * falls before L0 (NotificationsOff) in R8's order.
 */
@Real("androidx.compose.material.icons.filled.NotificationsKt")
public final class J0_2 {
    private J0_2() { }

    @Real(value = "getNotifications", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
