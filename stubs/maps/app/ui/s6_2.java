package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Favorite (the getter FavoriteKt.getFavorite, whose unused receiver R8 removed: passed as null). Worked out from R8 naming the icon classes in alphabetical order (after filled.ErrorOutline, m6_2, before filled.GraphicEq, I6_2; i4.s6_2 is Favorite too) and from its use (the sticker panel's "我的表情" mark in app/ui2/EmojiScreenContent.java); not certain.
 */
@Real("androidx.compose.material.icons.filled.FavoriteKt")
public final class s6_2 {
    private s6_2() { }

    @Real(value = "getFavorite", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
