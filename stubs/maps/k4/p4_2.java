/*
 * Throws here; lerp returns the interpolated value.
 */
package k4;

import remap.Real;

/** Name map: androidx.compose.ui.util.MathHelpersKt. */
@Real("androidx.compose.ui.util.MathHelpersKt")
public final class p4_2 {
    private p4_2() { }

    @Real("lerp") public static float b(float start, float stop, float fraction) { throw null; }
}
