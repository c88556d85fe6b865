package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.HeadsetMic (the getter HeadsetMicKt.getHeadsetMic, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.HeadsetMicKt")
public final class N6 {
    private N6() { }

    @Real(value = "getHeadsetMic", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
