package app.ui;

import remap.Real;

/** Name map: Icons.Filled.LocationOn (the getter LocationOnKt.getLocationOn, its unused receiver passed as null), the region's icon on a user's profile page. */
@Real("androidx.compose.material.icons.filled.LocationOnKt")
public final class LocationIcons {
    private LocationIcons() { }

    @Real(value = "getLocationOn", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 getLocation() { throw null; }
}
