package O0;

import remap.Real;

/** Name map: androidx.compose.material3.RadioButtonKt. */
@Real("androidx.compose.material3.RadioButtonKt")
public final class C4_2 {
    /**
     * RadioButton(selected, onClick, modifier, enabled, colors, interactionSource). R8 dropped the
     * defaults mask, the same constant at each call: forwarded to O0.Material3Forwards.radioButton,
     * which puts it back.
     */
    @Real(value = "radioButton", owner = "O0.Material3Forwards")
    public static void a(boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.RadioButtonColors colors, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
