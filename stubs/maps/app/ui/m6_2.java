package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.ErrorOutline (the getter ErrorOutlineKt.getErrorOutline, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it (beside a quote error); not certain.
 */
@Real("androidx.compose.material.icons.filled.ErrorOutlineKt")
public final class m6_2 {
    private m6_2() { }

    @Real(value = "getErrorOutline", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
