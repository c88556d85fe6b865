package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.outlined.Delete (the getter DeleteKt.getDelete, whose unused receiver R8 removed: passed as null). Worked out from where app/ui3/StickerPackListContent.java and app/ui/compose/ShopLambdaContent.kt use it (a row's delete mark, beside an Outlined.ChevronRight) and from R8 naming the icon classes in alphabetical order (between filled.VerifiedUser and outlined.Lock); not certain.
 */
@Real("androidx.compose.material.icons.outlined.DeleteKt")
public final class B6_2 {
    private B6_2() { }

    @Real(value = "getDelete", desc = "(Landroidx/compose/material/icons/Icons$Outlined;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
