package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.PhoneAndroid (the getter PhoneAndroidKt.getPhoneAndroid, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.PhoneAndroidKt")
public final class V0_2 {
    private V0_2() { }

    @Real(value = "getPhoneAndroid", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
