package i4;

import remap.Real;

/**
 * Name map: Icons.filled.Edit (the getter EditKt.getEdit, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.EditKt")
public final class h6_2 {
    private h6_2() { }

    @Real(value = "getEdit", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
