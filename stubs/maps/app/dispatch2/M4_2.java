package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Replay (the getter ReplayKt.getReplay, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (a refund) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.ReplayKt")
public final class M4_2 {
    private M4_2() { }

    @Real(value = "getReplay", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
