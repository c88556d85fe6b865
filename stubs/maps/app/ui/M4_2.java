package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.ArrowBackIosNew (the getter ArrowBackIosNewKt.getArrowBackIosNew, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.ArrowBackIosNewKt")
public final class M4_2 {
    private M4_2() { }

    @Real(value = "getArrowBackIosNew", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
