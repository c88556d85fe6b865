package j4;

import remap.Real;

/**
 * Name map: Icons.filled.MenuBook (the getter MenuBookKt.getMenuBook, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.MenuBookKt")
public final class w0_2 {
    private w0_2() { }

    @Real(value = "getMenuBook", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
