package O0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * Forwards for material3 composables that the shrinker called with an argument left out that every
 * call passed the same way, and that is no 0/null. The name map of C4_2 names this as its owner.
 */
public final class Material3Forwards {
    private Material3Forwards() {
    }

    /**
     * RadioButton(selected, onClick, modifier, enabled, colors, interactionSource) without its defaults
     * mask: the callers pass the modifier and interaction source as null and enabled as false, so the
     * mask leaves those three at their defaults (4 | 8 | 32).
     */
    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, interactionSource, composer, changed, 4 | 8 | 32);
    }
}
