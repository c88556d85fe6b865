package f0;

import remap.Real;

/** Name map: androidx.compose.animation.AnimatedContentKt. */
@Real("androidx.compose.animation.AnimatedContentKt")
public final class i_2 {
    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content). */
    @Real("AnimatedContent")
    public static void b(Object targetState, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 transitionSpec,
            androidx.compose.ui.Alignment contentAlignment, String label, kotlin.jvm.functions.Function1 contentKey,
            kotlin.jvm.functions.Function4 content, androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }

    /** enter togetherWith exit. */
    @Real("togetherWith")
    public static androidx.compose.animation.ContentTransform d(Q_2 enter,
            androidx.compose.animation.ExitTransition exit) { throw null; }
    /** enter togetherWith exit, for an exit that a one-argument slide form began (S_2). */
    @Real("togetherWith")
    public static androidx.compose.animation.ContentTransform d(Q_2 enter, S_2 exit) { throw null; }
}
