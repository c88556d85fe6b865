package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.ArrowBack (the getter ArrowBackKt.getArrowBack, its unused receiver passed as null), under the name that
 * app/ui/NearbyComposeKt.kt gives it: the top bar's round button at the start, before the title (the screen's back). Not certain.
 */
@Real("androidx.compose.material.icons.filled.ArrowBackKt")
public final class HeaderIcon {
    private HeaderIcon() { }

    @Real(value = "getArrowBack", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
