package i4;

import remap.Real;

/**
 * Name map: Icons.filled.CallEnd (the getter CallEndKt.getCallEnd, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.CallEndKt")
public final class s5_2 {
    private s5_2() { }

    @Real(value = "getCallEnd", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
