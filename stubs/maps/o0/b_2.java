package o0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import remap.Real;

/**
 * Name map: top-level functions of foundation-layout (padding, Spacer, window insets padding,
 * BoxWithConstraints) that R8 merged into one class. Each member names its real owner.
 */
public final class b_2 {

    /** Modifier.padding(horizontal, vertical). */
    @Real(value = "padding-VpY3zN4", owner = "androidx.compose.foundation.layout.PaddingKt")
    public static g1.r_2 D(Modifier modifier, float horizontal, float vertical) { throw null; }

    /** Modifier.padding(all). */
    @Real(value = "padding-3ABfNKs", owner = "androidx.compose.foundation.layout.PaddingKt")
    public static g1.r_2 C(Modifier modifier, float all) { throw null; }

    /** Modifier.padding(horizontal, vertical) with defaults (mask). */
    @Real(value = "padding-VpY3zN4$default", owner = "androidx.compose.foundation.layout.PaddingKt",
            desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 E(Modifier modifier, float horizontal, float vertical, int mask) { throw null; }

    /** Modifier.padding(start, top, end, bottom). */
    @Real(value = "padding-qDBjuR0", owner = "androidx.compose.foundation.layout.PaddingKt")
    public static g1.r_2 F(Modifier modifier, float start, float top, float end, float bottom) { throw null; }

    /** Modifier.padding(start, top, end, bottom) with defaults (mask). */
    @Real(value = "padding-qDBjuR0$default", owner = "androidx.compose.foundation.layout.PaddingKt",
            desc = "(Landroidx/compose/ui/Modifier;FFFFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 G(Modifier modifier, float start, float top, float end, float bottom, int mask) { throw null; }

    /** Modifier.padding(paddingValues). */
    @Real(value = "padding", owner = "androidx.compose.foundation.layout.PaddingKt")
    public static g1.r_2 B(Modifier modifier, PaddingValues padding) { throw null; }

    /** PaddingValues(horizontal, vertical) with defaults (mask). */
    @Real(value = "PaddingValues-YgX7TsA$default", owner = "androidx.compose.foundation.layout.PaddingKt",
            desc = "(FFILjava/lang/Object;)Landroidx/compose/foundation/layout/PaddingValues;")
    public static B0_2 e(float horizontal, float vertical, int mask) { throw null; }

    /** PaddingValues(start, top, end, bottom) with defaults (mask). */
    @Real(value = "PaddingValues-a9UjIt4$default", owner = "androidx.compose.foundation.layout.PaddingKt",
            desc = "(FFFFILjava/lang/Object;)Landroidx/compose/foundation/layout/PaddingValues;")
    public static B0_2 g(float start, float top, float end, float bottom, int mask) { throw null; }

    /** Modifier.offset(x, y). */
    @Real(value = "offset-VpY3zN4", owner = "androidx.compose.foundation.layout.OffsetKt")
    public static g1.r_2 y(Modifier modifier, float x, float y) { throw null; }

    /**
     * WindowInsets(left, top, right, bottom) with defaults: R8 dropped the three sides that every call
     * left at their default (the mask covers them).
     */
    @Real(value = "WindowInsets-a9UjIt4$default", owner = "androidx.compose.foundation.layout.WindowInsetsKt", args = "0,-1,-1,-1,1,-1",
            desc = "(FFFFILjava/lang/Object;)Landroidx/compose/foundation/layout/WindowInsets;")
    public static androidx.compose.foundation.layout.WindowInsets i(float left, int mask) { throw null; }

    /** Modifier.offset(x, y) with defaults (mask). */
    @Real(value = "offset-VpY3zN4$default", owner = "androidx.compose.foundation.layout.OffsetKt",
            desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 z(Modifier modifier, float x, float y, int mask) { throw null; }

    /** Modifier.statusBarsPadding() (used on top bars). */
    @Real(value = "statusBarsPadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static g1.r_2 I(Modifier modifier) { throw null; }

    /** Modifier.navigationBarsPadding() (used on bottom-aligned and scrolling content). */
    @Real(value = "navigationBarsPadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static g1.r_2 w(Modifier modifier) { throw null; }

    /** Uncertain: Modifier.imePadding() (used on input cards; another insets padding is possible). */
    @Real(value = "imePadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static g1.r_2 s(Modifier modifier) { throw null; }

    /** Spacer(modifier): R8 dropped the constant $changed (0) and put the composer first. */
    @Real(value = "Spacer", owner = "androidx.compose.foundation.layout.SpacerKt", args = "1,0,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/runtime/Composer;I)V")
    public static void h(Composer composer, Modifier modifier) { throw null; }

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content). */
    @Real(value = "BoxWithConstraints", owner = "androidx.compose.foundation.layout.BoxWithConstraintsKt")
    public static void a(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints, Function3 content,
            Composer composer, int changed, int defaults) { throw null; }
}
