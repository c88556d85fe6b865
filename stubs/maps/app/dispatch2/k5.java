package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.ShoppingCart (the getter ShoppingCartKt.getShoppingCart, whose unused receiver R8 removed).
 * R8 named the icon classes in alphabetical order: k5 lies between V4_2 (SearchKt) and v5_2 (StarKt), where
 * ShoppingCartKt sorts; `app/ui/compose/OrderButtonContent.kt` shows it as the order page's badge icon. Not certain.
 */
@Real("androidx.compose.material.icons.filled.ShoppingCartKt")
public final class k5 {
    private k5() { }
    @Real(value = "getShoppingCart", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
