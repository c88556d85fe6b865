package i4;

import remap.Real;

/**
 * Name map: Icons.AutoMirrored.Filled.Forward (the getter ForwardKt.getForward, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.automirrored.filled.ForwardKt")
public final class v4_2 {
    private v4_2() { }

    @Real(value = "getForward", desc = "(Landroidx/compose/material/icons/Icons$AutoMirrored$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 c() { throw null; }
}
