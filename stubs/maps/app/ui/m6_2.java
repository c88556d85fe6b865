package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.ErrorOutline (the getter ErrorOutlineKt.getErrorOutline, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it (beside a quote error) and from i4.m6_2, the same class
 * (app.ui and i4 are one R8 package): the hint to agree to the user terms first; Error would fit as well.
 */
@Real("androidx.compose.material.icons.filled.ErrorOutlineKt")
public final class m6_2 {
    private m6_2() { }

    @Real(value = "getErrorOutline", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
