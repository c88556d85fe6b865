package i4;

import remap.Real;

/**
 * Name map: Icons.filled.Description (the getter DescriptionKt.getDescription, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.DescriptionKt")
public final class c6_2 {
    private c6_2() { }

    @Real(value = "getDescription", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
