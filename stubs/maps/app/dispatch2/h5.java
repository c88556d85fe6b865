package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.Shield (the getter ShieldKt.getShield, whose unused receiver R8 removed). R8 named the
 * icon classes in alphabetical order: h5 lies just before k5 (ShoppingCartKt), where ShieldKt sorts; the youth-mode
 * notice (app/ui/compose/YouthModeContent.java) shows it, as the youth card shows app/dispatch2/ShieldIcon.java's
 * copy of the same path.
 */
@Real("androidx.compose.material.icons.filled.ShieldKt")
public final class h5 {
    private h5() { }
    @Real(value = "getShield", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
