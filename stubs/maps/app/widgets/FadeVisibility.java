package app.widgets;

import remap.Real;

/** Name map: androidx.compose.animation.AnimatedVisibilityKt, as TransferScreen names it (its error line's fade). */
@Real("androidx.compose.animation.AnimatedVisibilityKt")
public final class FadeVisibility {
    private FadeVisibility() { }

    /**
     * Throws a NullPointerException here; the real AnimatedVisibility shows or hides its content.
     */
    @Real("AnimatedVisibility")
    public static void show(boolean visible, androidx.compose.ui.Modifier modifier, f0.Q_2 enter,
            androidx.compose.animation.ExitTransition exit, String label, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
