package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.GraphicEq (the getter GraphicEqKt.getGraphicEq, whose unused receiver R8 removed: passed as null). Worked out from its one use, the hold-to-talk button while it records; not certain.
 */
@Real("androidx.compose.material.icons.filled.GraphicEqKt")
public final class I6_2 {
    private I6_2() { }

    @Real(value = "getGraphicEq", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
