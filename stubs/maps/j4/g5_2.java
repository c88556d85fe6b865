package j4;

import remap.Real;

/**
 * Name map: Icons.filled.Share (the getter ShareKt.getShare, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.ShareKt")
public final class g5_2 {
    private g5_2() { }

    @Real(value = "getShare", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
