package i4;

import remap.Real;

/**
 * Name map: Icons.filled.FavoriteBorder (the getter FavoriteBorderKt.getFavoriteBorder, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.FavoriteBorderKt")
public final class r6_2 {
    private r6_2() { }

    @Real(value = "getFavoriteBorder", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
