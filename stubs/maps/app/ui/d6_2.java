package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Diamond (the getter, whose unused receiver R8 removed: passed as null). The video overlay's tip button (gold, over the diamonds tipped); after ErrorOutline's neighbours in R8's order (d6_2 before m6_2), as CommentSheetKt's DiamondCounter draws Filled.Diamond too.
 */
@Real("androidx.compose.material.icons.filled.DiamondKt")
public final class d6_2 {
    private d6_2() { }

    @Real(value = "getDiamond", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
