package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Receipt (the getter ReceiptKt.getReceipt, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.ReceiptKt")
public final class F4_2 {
    private F4_2() { }

    @Real(value = "getReceipt", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
