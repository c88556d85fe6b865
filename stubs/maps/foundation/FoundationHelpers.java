package foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import remap.Real;

/** Name map: androidx.compose.foundation.ClickableKt's clickable with defaults, and BackgroundKt's background. */
@Real("androidx.compose.foundation.ClickableKt")
public final class FoundationHelpers {
    /**
     * Throws NullPointerException here; Compose's clickable returns a new Modifier with click
     * handling.
     */
    @Real(value = "clickable-XHw0xAI$default", args = "0,1,2,-1,3,4,-1",
            desc = "(Landroidx/compose/ui/Modifier;ZLjava/lang/String;Landroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static ui.Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) { throw null; }
    @Real(value = "background-bw27NRU", owner = "androidx.compose.foundation.BackgroundKt")
    public static ui.Modifier background(Modifier modifier, long color, Shape shape) { throw null; }
}
