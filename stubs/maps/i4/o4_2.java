package i4;

import remap.Real;

/**
 * Name map: Icons.AutoMirrored.Filled.ArrowBack (the getter ArrowBackKt.getArrowBack, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.automirrored.filled.ArrowBackKt")
public final class o4_2 {
    private o4_2() { }

    @Real(value = "getArrowBack", desc = "(Landroidx/compose/material/icons/Icons$AutoMirrored$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector l() { throw null; }
}
