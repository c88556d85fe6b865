package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Star (the getter StarKt.getStar, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (the mark beside a VIP's name) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.StarKt")
public final class v5_2 {
    private v5_2() { }

    @Real(value = "getStar", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
