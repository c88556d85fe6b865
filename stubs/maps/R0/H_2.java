package R0;

import remap.Real;

/** Name map: androidx.compose.material3.tokens.MotionSchemeKeyTokens (an enum; the constants keep their names). */
@Real("androidx.compose.material3.tokens.MotionSchemeKeyTokens")
public final class H_2 {
    public static H_2 DefaultEffects;

    public static H_2 FastEffects;

    public static H_2 FastSpatial;
}
