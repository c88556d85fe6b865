package O0;

import androidx.compose.runtime.Composer;
import remap.Real;

/**
 * Name map: androidx.compose.material3.SliderDefaults (an object; a is its INSTANCE). a(...) is its Thumb(interactionSource,
 * modifier, colors, enabled, thumbSize) in compiled form; R8 dropped the trailing $default mask (passed as 0).
 */
@Real("androidx.compose.material3.SliderDefaults")
public final class r5_2 {
    private r5_2() { }

    @Real("INSTANCE") public static r5_2 a;

    @Real(value = "Thumb-9LiSoMs",
            desc = "(Landroidx/compose/foundation/interaction/MutableInteractionSource;Landroidx/compose/ui/Modifier;Landroidx/compose/material3/SliderColors;ZJLandroidx/compose/runtime/Composer;II)V")
    public void a(m0.k interactionSource, androidx.compose.ui.Modifier modifier, j5_2 colors, boolean enabled, long thumbSize,
            Composer composer, int changed) { throw null; }
}
