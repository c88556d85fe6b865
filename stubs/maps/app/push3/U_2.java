package app.push3;

import remap.Real;

/**
 * Name map: R8's outlines of Brush's gradient factories (Brush.Companion; the name is R8's, no push
 * class). m and u take only the colours: every other argument at its default, which Java can't pass to
 * the companion's methods (see remap.Outlines). u is the vertical one: the files give it to a 3-wide,
 * icon-high bar and to headers that fade into the background colour; m, the other, to buttons and cards.
 * p and s pass their defaults mask (14: all but the colours).
 */
public final class U_2 {
    @Real(value = "horizontalGradient", owner = "remap.Outlines",
            desc = "(Ljava/util/List;)Landroidx/compose/ui/graphics/Brush;")
    public static graphicslayer.G_2 m(java.util.List colors) { throw null; }

    @Real(value = "verticalGradient", owner = "remap.Outlines",
            desc = "(Ljava/util/List;)Landroidx/compose/ui/graphics/Brush;")
    public static graphicslayer.G_2 u(java.util.List colors) { throw null; }

    /** Brush.linearGradient(colors, start, end) with the defaults that the mask names. */
    @Real(value = "linearGradient", owner = "remap.Outlines",
            desc = "(Ljava/util/List;JJI)Landroidx/compose/ui/graphics/Brush;")
    public static graphicslayer.G_2 p(java.util.List colors, long start, long end, int mask) { throw null; }

    /** Brush.radialGradient(colors, center, radius) with the defaults that the mask names. */
    @Real(value = "radialGradient", owner = "remap.Outlines")
    public static androidx.compose.ui.graphics.Brush s(java.util.List colors, long center, float radius, int mask) { throw null; }

    /** Brush.radialGradient(vararg colorStops, center, radius), tile mode Clamp (0). */
    @Real(value = "radialGradient-P_Vx-Ks", owner = "androidx.compose.ui.graphics.Brush$Companion", args = "0,1,2,-1",
            desc = "([Lkotlin/Pair;JFI)Landroidx/compose/ui/graphics/Brush;")
    public static androidx.compose.ui.graphics.Brush t(kotlin.Pair[] colorStops, long center, float radius) { throw null; }
}
