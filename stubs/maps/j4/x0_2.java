package j4;

import remap.Real;

/**
 * Name map: Icons.filled.Mic (the getter MicKt.getMic, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.MicKt")
public final class x0_2 {
    private x0_2() { }

    @Real(value = "getMic", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
