package j4;

import remap.Real;

/**
 * Name map: Icons.filled.MicOff (the getter MicOffKt.getMicOff, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.MicOffKt")
public final class y0_2 {
    private y0_2() { }

    @Real(value = "getMicOff", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
