package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Computer (the getter ComputerKt.getComputer, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (the desktop session banner) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.ComputerKt")
public final class S5_2 {
    private S5_2() { }

    @Real(value = "getComputer", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
