package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.QrCode (the getter QrCodeKt.getQrCode, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.QrCodeKt")
public final class C4_2 {
    private C4_2() { }

    @Real(value = "getQrCode", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
