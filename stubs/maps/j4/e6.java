package j4;

import remap.Real;

/**
 * Name map: Icons.Filled.VolumeUp (the getter VolumeUpKt.getVolumeUp, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.filled.VolumeUpKt")
public final class e6 {
    private e6() { }

    @Real(value = "getVolumeUp", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
