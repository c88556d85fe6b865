package material;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import remap.Real;

/** Name map: androidx.compose.material3.ChipKt's AssistChip in its compiled form ($changed twice, $default). */
@Real("androidx.compose.material3.ChipKt")
public final class ChipKt {
    private ChipKt() { }

    /** AssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource). */
    @Real("AssistChip")
    public static void chip(Function0 onClick, Function2 label, androidx.compose.ui.Modifier modifier, boolean enabled, Function2 leadingIcon,
            Function2 trailingIcon, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ChipColors colors,
            androidx.compose.material3.ChipElevation elevation, androidx.compose.foundation.BorderStroke border,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) { throw null; }
}
