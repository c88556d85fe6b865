/*
 * Each factory here throws NullPointerException, while Brush.Companion's real $default forms
 * return a Brush, using defaults for the arguments the mask flags.
 */
package remap;

import androidx.compose.ui.graphics.Brush;

/**
 * Name map for remap.Outlines: Brush.Companion's gradient factories with their defaults mask, whose
 * mangled names Java can't write.
 */
@Real("androidx.compose.ui.graphics.Brush$Companion")
public final class Gradients {
    @Real("horizontalGradient-8A-3gB4$default")
    public static Brush horizontal(Brush.Companion companion, java.util.List colors, float startX, float endX, int tileMode, int mask, Object marker) { throw null; }

    @Real("verticalGradient-8A-3gB4$default")
    public static Brush vertical(Brush.Companion companion, java.util.List colors, float startY, float endY, int tileMode, int mask, Object marker) { throw null; }

    @Real("linearGradient-mHitzGk$default")
    public static Brush linear(Brush.Companion companion, java.util.List colors, long start, long end, int tileMode, int mask, Object marker) { throw null; }

    @Real("radialGradient-P_Vx-Ks$default")
    public static Brush radial(Brush.Companion companion, java.util.List colors, long center, float radius, int tileMode, int mask, Object marker) { throw null; }
}
