package k4;

import remap.Real;

/**
 * Name map: androidx.compose.animation.AnimatedVisibilityKt. c is the ColumnScope/RowScope form
 * with its unused receiver removed by R8; it is mapped to the plain form, which differs only in
 * the default enter and exit transitions.
 */
@Real("androidx.compose.animation.AnimatedVisibilityKt")
public final class h4_2 {
    private h4_2() { }

    @Real("AnimatedVisibility")
    public static void b(boolean visible, androidx.compose.ui.Modifier modifier, androidx.compose.animation.EnterTransition enter,
            androidx.compose.animation.ExitTransition exit, String label, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }

    @Real("AnimatedVisibility")
    public static void c(boolean visible, androidx.compose.ui.Modifier modifier, androidx.compose.animation.EnterTransition enter,
            androidx.compose.animation.ExitTransition exit, String label, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
