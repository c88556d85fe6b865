package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Outlined.LocationOn (the getter LocationOnKt.getLocationOn, whose unused receiver R8 removed:
 * passed as null). Worked out from its use (the hotel search's location row, HotelSearchScreen) and from R8
 * naming the icon classes in order (just before outlined.Lock, U6); not certain.
 */
@Real("androidx.compose.material.icons.outlined.LocationOnKt")
public final class T6 {
    private T6() { }

    @Real(value = "getLocationOn", desc = "(Landroidx/compose/material/icons/Icons$Outlined;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
