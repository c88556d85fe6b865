package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.ArrowDownward (the getter ArrowDownwardKt.getArrowDownward, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (a received payment) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.ArrowDownwardKt")
public final class O4_2 {
    private O4_2() { }

    @Real(value = "getArrowDownward", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector b() { throw null; }
}
