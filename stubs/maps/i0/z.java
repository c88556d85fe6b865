package i0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import remap.Real;

/**
 * Name map: foundation's background, border, clickable, scroll, Image and Canvas functions, merged by
 * R8, with the Dp and Color arguments as floats and longs and the arguments that every call left at
 * their default dropped (args puts 0/null back where the defaults mask covers them).
 */
public final class z {
    /** Modifier.background(color, shape). */
    @Real(value = "background-bw27NRU", owner = "androidx.compose.foundation.BackgroundKt")
    public static g1.r_2 g(Modifier modifier, long color, Shape shape) { throw null; }

    /** Modifier.background(color) with the rectangle shape, taken as (color, modifier). */
    @Real(value = "background", owner = "i0.FoundationForwards")
    public static g1.r_2 h(long color, Modifier modifier) { throw null; }

    /** Modifier.background(brush, shape, alpha) with defaults; the callers' masks always cover the dropped alpha. */
    @Real(value = "background$default", owner = "androidx.compose.foundation.BackgroundKt", args = "0,1,2,-1,3,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/ui/graphics/Brush;Landroidx/compose/ui/graphics/Shape;FILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 f(Modifier modifier, Brush brush, Shape shape, int mask) { throw null; }

    /** BorderStroke(width, color). */
    @Real(value = "BorderStroke-cXLIe8U", owner = "androidx.compose.foundation.BorderStrokeKt")
    public static BorderStroke a(float width, long color) { throw null; }

    /** Modifier.border(width, color, shape). */
    @Real(value = "border-xT4_qwU", owner = "androidx.compose.foundation.BorderKt")
    public static g1.r_2 i(Modifier modifier, float width, long color, Shape shape) { throw null; }

    /** Modifier.border(width, brush, shape). */
    @Real(value = "border-ziNgDLE", owner = "androidx.compose.foundation.BorderKt")
    public static g1.r_2 j(Modifier modifier, float width, Brush brush, Shape shape) { throw null; }

    /** Modifier.clickable(enabled, onClickLabel, onClick) with defaults; the role (dropped) is null. */
    @Real(value = "clickable-XHw0xAI$default", owner = "androidx.compose.foundation.ClickableKt", args = "0,1,2,-1,3,4,-1",
            desc = "(Landroidx/compose/ui/Modifier;ZLjava/lang/String;Landroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 o(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) { throw null; }

    /** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, onClick) with defaults; the role (dropped) is null. */
    @Real(value = "clickable-O2vRcR0$default", owner = "androidx.compose.foundation.ClickableKt", args = "0,1,2,3,4,-1,5,6,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/foundation/interaction/MutableInteractionSource;Landroidx/compose/foundation/Indication;ZLjava/lang/String;Landroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 m(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled,
            String onClickLabel, Function0 onClick, int mask) { throw null; }

    /** Modifier.verticalScroll(state). */
    @Real(value = "verticalScroll", owner = "i0.FoundationForwards")
    public static g1.r_2 A(Modifier modifier, S0_2 state) { throw null; }

    /** Modifier.horizontalScroll(state). */
    @Real(value = "horizontalScroll", owner = "i0.FoundationForwards")
    public static g1.r_2 s(Modifier modifier, S0_2 state) { throw null; }

    /** rememberScrollState(). */
    @Real(value = "rememberScrollState", owner = "i0.FoundationForwards")
    public static S0_2 w(Composer composer) { throw null; }

    /** isSystemInDarkTheme(). */
    @Real(value = "isSystemInDarkTheme", owner = "androidx.compose.foundation.DarkThemeKt", desc = "(Landroidx/compose/runtime/Composer;I)Z")
    public static boolean v(Composer composer) { throw null; }

    /** Canvas(modifier, onDraw). */
    @Real(value = "Canvas", owner = "androidx.compose.foundation.CanvasKt")
    public static void b(Modifier modifier, Function1 onDraw, Composer composer, int changed) { throw null; }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    @Real(value = "Image", owner = "androidx.compose.foundation.ImageKt")
    public static void c(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) { throw null; }

    /** Image(bitmap, contentDescription, modifier, contentScale): alignment, alpha, colour filter and filter quality (dropped) are covered by the mask. */
    @Real(value = "Image-5h-nEew", owner = "androidx.compose.foundation.ImageKt", args = "0,1,2,-1,3,-1,-1,-1,4,5,6",
            desc = "(Landroidx/compose/ui/graphics/ImageBitmap;Ljava/lang/String;Landroidx/compose/ui/Modifier;Landroidx/compose/ui/Alignment;Landroidx/compose/ui/layout/ContentScale;FLandroidx/compose/ui/graphics/ColorFilter;ILandroidx/compose/runtime/Composer;II)V")
    public static void d(n1.f_2 bitmap, String contentDescription, Modifier modifier, ContentScale contentScale,
            Composer composer, int changed, int defaults) { throw null; }
}
