package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.CheckCircle (the getter CheckCircleKt.getCheckCircle, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (a confirmed payment) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.CheckCircleKt")
public final class E5_2 {
    private E5_2() { }

    @Real(value = "getCheckCircle", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
