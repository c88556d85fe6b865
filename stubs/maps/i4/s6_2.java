package i4;

import remap.Real;

/**
 * Name map: Icons.filled.Favorite (the getter FavoriteKt.getFavorite, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.FavoriteKt")
public final class s6_2 {
    private s6_2() { }

    @Real(value = "getFavorite", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
