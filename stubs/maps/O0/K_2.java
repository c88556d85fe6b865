package O0;

import remap.Real;

/** Name map: androidx.compose.material3.ButtonDefaults (an object: its getters are called on INSTANCE). */
@Real("androidx.compose.material3.ButtonDefaults")
public final class K_2 {
    @Real(value = "getContentPadding", desc = "()Landroidx/compose/foundation/layout/PaddingValues;") public static o0.B0_2 a;

    @Real("getMinWidth-D9Ej5fM") public static float c;

    @Real("getMinHeight-D9Ej5fM") public static float d;
}
