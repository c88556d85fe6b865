package i4;

import remap.Real;

/**
 * Name map: Icons.filled.Delete (the getter DeleteKt.getDelete, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.DeleteKt")
public final class a6_2 {
    private a6_2() { }

    @Real(value = "getDelete", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
