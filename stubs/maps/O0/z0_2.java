package O0;

import remap.Real;

/** Name map: androidx.compose.material3.ColorSchemeKt. */
@Real("androidx.compose.material3.ColorSchemeKt")
public final class z0_2 {
    /** LocalColorScheme. */
    @Real("getLocalColorScheme") public static S0.k1_2 a;
}
