package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.LocationOn (the getter LocationOnKt.getLocationOn, its unused receiver passed as null). ProductFormSlots 7 (the address slot); not certain (no file in the build shows it).
 */
@Real("androidx.compose.material.icons.filled.LocationOnKt")
public final class ProductIcons {
    private ProductIcons() { }

    @Real(value = "getLocationOn", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 getIcon() { throw null; }
}
