package i4;

import remap.Real;

/**
 * Name map: Icons.filled.Call (the getter CallKt.getCall, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.CallKt")
public final class t5_2 {
    private t5_2() { }

    @Real(value = "getCall", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector b() { throw null; }
}
