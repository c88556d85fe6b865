package j4;

import remap.Real;

/**
 * Name map: Icons.filled.Star (the getter StarKt.getStar, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.StarKt")
public final class v5_2 {
    private v5_2() { }

    @Real(value = "getStar", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
