package j4;

import remap.Real;

/**
 * Name map: Icons.Filled.WbSunny (the getter WbSunnyKt.getWbSunny, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.WbSunnyKt")
public final class i6 {
    private i6() { }

    @Real(value = "getWbSunny", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
