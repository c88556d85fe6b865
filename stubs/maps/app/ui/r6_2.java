package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.FavoriteBorder (the getter, whose unused receiver R8 removed: passed as null). From its use: app/video/VideoComposables.kt's like button shows s6_2 (Favorite) when liked and this otherwise, the outline heart; not certain (R8's order puts it before s6_2).
 */
@Real("androidx.compose.material.icons.filled.FavoriteBorderKt")
public final class r6_2 {
    private r6_2() { }

    @Real(value = "getFavoriteBorder", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
