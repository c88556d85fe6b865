package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Search (the getter SearchKt.getSearch, whose unused receiver R8 removed: passed as null). Worked out from where app/ui/PaymentScreensKt.kt uses it (the search bar) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.SearchKt")
public final class V4_2 {
    private V4_2() { }

    @Real(value = "getSearch", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
