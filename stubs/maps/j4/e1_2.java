package j4;

import remap.Real;

/**
 * Name map: Icons.filled.Place (the getter PlaceKt.getPlace, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.PlaceKt")
public final class e1_2 {
    private e1_2() { }

    @Real(value = "getPlace", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
