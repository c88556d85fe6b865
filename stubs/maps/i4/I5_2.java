package i4;

import remap.Real;

/**
 * Name map: Icons.filled.ChevronRight (the getter ChevronRightKt.getChevronRight, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.ChevronRightKt")
public final class I5_2 {
    private I5_2() { }

    @Real(value = "getChevronRight", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
