package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.VerifiedUser (the getter VerifiedUserKt.getVerifiedUser, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/WalletScreens.kt uses it and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.VerifiedUserKt")
public final class V5_2 {
    private V5_2() { }

    @Real(value = "getVerifiedUser", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
