package i4;

import remap.Real;

/**
 * Name map: Icons.AutoMirrored.Filled.Reply (the getter ReplyKt.getReply, whose unused receiver R8 removed: passed as null).
 */
@Real("androidx.compose.material.icons.automirrored.filled.ReplyKt")
public final class u4_2 {
    private u4_2() { }

    @Real(value = "getReply", desc = "(Landroidx/compose/material/icons/Icons$AutoMirrored$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector b() { throw null; }
}
