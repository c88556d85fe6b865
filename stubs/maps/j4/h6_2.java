package j4;

import remap.Real;

/**
 * Name map: Icons.filled.Warning (the getter WarningKt.getWarning, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.WarningKt")
public final class h6_2 {
    private h6_2() { }

    @Real(value = "getWarning", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
