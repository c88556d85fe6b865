package i4;

import remap.Real;

/**
 * Name map: Icons.filled.Cancel (the getter CancelKt.getCancel, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.CancelKt")
public final class x5_2 {
    private x5_2() { }

    @Real(value = "getCancel", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
