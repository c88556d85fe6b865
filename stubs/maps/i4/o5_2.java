package i4;

import remap.Real;

/**
 * Name map: Icons.filled.Bolt (the getter BoltKt.getBolt, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.BoltKt")
public final class o5_2 {
    private o5_2() { }

    @Real(value = "getBolt", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector b() { throw null; }
}
