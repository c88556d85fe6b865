package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Delete (the getter DeleteKt.getDelete, whose unused receiver R8 removed: passed as null).
 * app.ui and i4 name one R8 package: the outline class k0_2 has the same members in both (s, r, g, A, i, same
 * descriptors), and the icons seen in both stand at the same names (I5 ChevronRight, o5 Bolt with its getter b,
 * c6 Description, r6/s6 FavoriteBorder/Favorite). i4.a6_2 is the red icon beside "删除" in MessageActionsContent.
 */
@Real("androidx.compose.material.icons.filled.DeleteKt")
public final class a6_2 {
    private a6_2() { }

    @Real(value = "getDelete", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
