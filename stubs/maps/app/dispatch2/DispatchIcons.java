package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.NotificationsActive (the getter NotificationsActiveKt.getNotificationsActive, its unused
 * receiver passed as null), under the name that app/ui2/KeepAliveStatusContent.kt gives it: the keep-alive header's
 * icon while not yet on ("及时收到消息和来电"). Not certain.
 */
@Real("androidx.compose.material.icons.filled.NotificationsActiveKt")
public final class DispatchIcons {
    private DispatchIcons() { }

    @Real(value = "getNotificationsActive", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector fallbackIcon() { throw null; }
}
