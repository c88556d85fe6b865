package foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import remap.Real;

/**
 * Name map: ClickableKt's clickable$default (R8 dropped one of label and role: passed as null; the
 * trailing int is the mask) and BackgroundKt.background, which R8 merged into one class.
 */
@Real("androidx.compose.foundation.ClickableKt")
public final class ClickableModifiers {
    @Real(value = "clickable-XHw0xAI$default", args = "0,1,2,-1,3,4,-1",
            desc = "(Landroidx/compose/ui/Modifier;ZLjava/lang/String;Landroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static ui.Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) { throw null; }

    /** clickable(interactionSource, indication, ...) $default; R8 dropped onClickLabel (passed as null). */
    @Real(value = "clickable-O2vRcR0$default", args = "0,1,2,3,-1,4,5,6,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/foundation/interaction/MutableInteractionSource;Landroidx/compose/foundation/Indication;ZLjava/lang/String;Landroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static ui.Modifier clickableWith(Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.foundation.Indication indication, boolean enabled, androidx.compose.ui.semantics.Role role, Function0 onClick, int defaults) { throw null; }

    /** isSystemInDarkTheme() ($changed passed as 0). */
    @Real(value = "isSystemInDarkTheme", owner = "androidx.compose.foundation.DarkThemeKt", args = "0,-1", desc = "(Landroidx/compose/runtime/Composer;I)Z")
    public static boolean isDarkTheme(androidx.compose.runtime.Composer composer) { throw null; }

    @Real(value = "background-bw27NRU", owner = "androidx.compose.foundation.BackgroundKt")
    public static ui.Modifier background(Modifier modifier, long color, Shape shape) { throw null; }
}
