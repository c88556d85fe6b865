package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.FilterList (the getter FilterListKt.getFilterList, its unused receiver passed as null), under the name that
 * app/ui/NearbyComposeKt.kt gives it: the top bar's button that opens the distance filter. Not certain.
 */
@Real("androidx.compose.material.icons.filled.FilterListKt")
public final class FilterIcon {
    private FilterIcon() { }

    @Real(value = "getFilterList", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
