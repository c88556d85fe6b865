package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.ArrowUpward (the getter ArrowUpwardKt.getArrowUpward, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (a payment sent) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.ArrowUpwardKt")
public final class R4_2 {
    private R4_2() { }

    @Real(value = "getArrowUpward", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector b() { throw null; }
}
