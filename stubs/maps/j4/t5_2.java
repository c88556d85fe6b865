package j4;

import remap.Real;

/**
 * Name map: Icons.filled.StarBorder (the getter StarBorderKt.getStarBorder, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.StarBorderKt")
public final class t5_2 {
    private t5_2() { }

    @Real(value = "getStarBorder", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
