package i4;

import remap.Real;

/**
 * Name map: Icons.Filled.FlashOn (the getter FlashOnKt.getFlashOn, whose unused receiver R8 removed: passed as null). Worked out from app/ui3/ButtonLambdas2.kt only (the AI card's 立即匹配 pill) and from i4 naming filled icons in alphabetical order (after s6_2, Favorite, before i7, Link); not certain.
 */
@Real("androidx.compose.material.icons.filled.FlashOnKt")
public final class z6_2 {
    private z6_2() { }

    @Real(value = "getFlashOn", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
