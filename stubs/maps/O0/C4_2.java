package O0;

import remap.Real;

/** Name map: androidx.compose.material3.RadioButtonKt. */
@Real("androidx.compose.material3.RadioButtonKt")
public final class C4_2 {
    /**
     * RadioButton(selected, onClick, modifier, enabled, colors, interactionSource). R8 dropped the
     * defaults mask, the same constant at each call (modifier and interactionSource are passed as null,
     * so it is at least 4 | 32, likely 4 | 8 | 32 with enabled left at true). The remap passes the
     * trailing mask as 0, which hands RadioButton a null modifier: this needs a forward with that mask.
     */
    @Real("RadioButton")
    public static void a(boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.RadioButtonColors colors, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
