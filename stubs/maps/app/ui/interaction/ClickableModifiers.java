package app.ui.interaction;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import remap.Real;

/**
 * Name map: the foundation modifiers that R8 merged into one class, as app.foundation.ClickableModifiers:
 * clickable$default, BackgroundKt's background with a colour or a brush, and the scrolling column's
 * rememberScrollState and verticalScroll (the files' rememberInteractionSource and combineModifiers).
 */
@Real("androidx.compose.foundation.ClickableKt")
public final class ClickableModifiers {
    @Real(value = "clickable-XHw0xAI$default", args = "0,1,2,-1,3,4,-1",
            desc = "(Landroidx/compose/ui/Modifier;ZLjava/lang/String;Landroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) { throw null; }

    @Real(value = "background-bw27NRU", owner = "androidx.compose.foundation.BackgroundKt")
    public static app.ui.modifier.Modifier background(Modifier modifier, long color, Shape shape) { throw null; }

    /** backgroundBrush(modifier, brush, shape, defaults): background$default, R8 having dropped the alpha (a default). */
    @Real(value = "background$default", owner = "androidx.compose.foundation.BackgroundKt", args = "0,1,2,-1,3,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/ui/graphics/Brush;Landroidx/compose/ui/graphics/Shape;FILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier backgroundBrush(Modifier modifier, androidx.compose.ui.graphics.Brush brush, Shape shape, int defaults) { throw null; }

    @Real(value = "rememberScrollState", owner = "androidx.compose.foundation.ScrollKt", args = "-1,0,-1,-1",
            desc = "(ILandroidx/compose/runtime/Composer;II)Landroidx/compose/foundation/ScrollState;")
    public static ScrollState rememberInteractionSource(Composer composer) { throw null; }

    @Real(value = "verticalScroll", owner = "remap.Outlines")
    public static app.ui.modifier.Modifier combineModifiers(Modifier modifier, ScrollState state) { throw null; }
}
