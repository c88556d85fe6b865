package O0;

import remap.Real;

/** Name map: androidx.compose.material3.ButtonDefaults (an object: its getters are called on INSTANCE). */
@Real("androidx.compose.material3.ButtonDefaults")
public final class K_2 {
    @Real(value = "getContentPadding", desc = "()Landroidx/compose/foundation/layout/PaddingValues;") public static o0.B0_2 a;

    @Real("getMinWidth-D9Ej5fM") public static float c;

    @Real("getMinHeight-D9Ej5fM") public static float d;

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor): R8 dropped the constant $changed. */
    @Real(value = "buttonColors-ro_MJ88", args = "0,1,2,3,4,-1,5",
            desc = "(JJJJLandroidx/compose/runtime/Composer;II)Landroidx/compose/material3/ButtonColors;")
    public static androidx.compose.material3.ButtonColors a(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, androidx.compose.runtime.Composer composer, int defaults) { throw null; }
}
