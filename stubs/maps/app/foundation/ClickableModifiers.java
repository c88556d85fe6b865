package app.foundation;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import remap.Real;

/**
 * Name map: modifiers of androidx.compose.foundation that R8 merged into one class: ClickableKt's
 * clickable$default (R8 dropped one of label and role: passed as null; the trailing int is the mask),
 * BackgroundKt.background and ScrollKt's scroll state and verticalScroll.
 */
@Real("androidx.compose.foundation.ClickableKt")
public final class ClickableModifiers {
    @Real(value = "clickable-XHw0xAI$default", args = "0,1,2,-1,3,4,-1",
            desc = "(Landroidx/compose/ui/Modifier;ZLjava/lang/String;Landroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) { throw null; }

    @Real(value = "background-bw27NRU", owner = "androidx.compose.foundation.BackgroundKt")
    public static app.ui.modifier.Modifier background(Modifier modifier, long color, Shape shape) { throw null; }

    /** rememberScrollState(composer): rememberScrollState(0, composer, 0, 0); 0 is the default initial value. */
    @Real(value = "rememberScrollState", owner = "androidx.compose.foundation.ScrollKt", args = "-1,0,-1,-1",
            desc = "(ILandroidx/compose/runtime/Composer;II)Landroidx/compose/foundation/ScrollState;")
    public static ScrollState rememberScrollState(Composer composer) { throw null; }

    @Real(value = "verticalScroll", owner = "remap.Outlines")
    public static app.ui.modifier.Modifier verticalScroll(Modifier modifier, ScrollState state) { throw null; }
}
