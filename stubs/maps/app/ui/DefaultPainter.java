package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.CheckCircle (the getter CheckCircleKt.getCheckCircle, its unused receiver passed as null), under
 * the name that app/ui3/ChatScreenContent2.java gives it (kind 1, a green 16 dp icon). Not certain.
 */
@Real("androidx.compose.material.icons.filled.CheckCircleKt")
public final class DefaultPainter {
    private DefaultPainter() { }

    @Real(value = "getCheckCircle", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 getPainter() { throw null; }

    /** The same icon as app/ui2/KeepAliveStatusContent.kt reads it: the keep-alive header's icon once on. */
    @Real(value = "getCheckCircle", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector icon() { throw null; }
}
