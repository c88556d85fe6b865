package components;

import remap.Real;

/** Name map: androidx.compose.animation.AnimatedVisibilityKt (AnimatedVisibility(visible, modifier, enter, exit, label, content)). */
@Real("androidx.compose.animation.AnimatedVisibilityKt")
public final class CallToggleSwitch {
    private CallToggleSwitch() { }

    /**
     * Throws on any call, where AnimatedVisibility shows the content while visible.
     */
    @Real("AnimatedVisibility")
    public static void visibility(boolean visible, androidx.compose.ui.Modifier modifier, transition.EnterTransitionImpl enter,
            transition.ExitTransitionImpl exit, String label, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
