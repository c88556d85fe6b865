package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.PrivacyTip (the getter PrivacyTipKt.getPrivacyTip, whose unused receiver R8 removed: passed as
 * null). From R8's alphabetical order (after X0_2, Phone, before A4_2, PushPin) and its one use, a grey notice row
 * whose label sits among the secret chat's strings (app/ui3/ListItemRenderer2.kt kind 2); not certain.
 */
@Real("androidx.compose.material.icons.filled.PrivacyTipKt")
public final class Z0_2 {
    private Z0_2() { }

    @Real(value = "getPrivacyTip", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
