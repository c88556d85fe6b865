package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Lock (the getter LockKt.getLock, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (the TLS note) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.LockKt")
public final class p7 {
    private p7() { }

    @Real(value = "getLock", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
