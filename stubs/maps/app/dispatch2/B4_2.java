package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.QrCode2 (the getter QrCode2Kt.getQrCode2, whose unused receiver R8 removed: passed as null).
 * R8 named the icon classes in alphabetical order: B4_2 lies between A4_2 (PushPinKt) and C4_2 (QrCodeKt), where
 * QrCode2Kt sorts; app/ui3/ComposeLambda.kt shows it on its "not a Youzi QR code" card. Not certain.
 */
@Real("androidx.compose.material.icons.filled.QrCode2Kt")
public final class B4_2 {
    private B4_2() { }

    @Real(value = "getQrCode2", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
