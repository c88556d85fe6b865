package app.ui.home;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import remap.Real;

/**
 * Name map: animation statics that R8 merged into one class (AnimationSpecKt's tween$default, whose
 * trailing int is the mask, and MathHelpersKt.lerp). springSpec(45, 0, null, 6) is a tween too.
 */
@Real("androidx.compose.animation.core.AnimationSpecKt")
public final class AnimationFactory {
    @Real(value = "tween$default", desc = "(IILandroidx/compose/animation/core/Easing;ILjava/lang/Object;)Landroidx/compose/animation/core/TweenSpec;")
    public static TweenSpec tween(int durationMillis, int delayMillis, Easing easing, int defaults) { throw null; }
    @Real(value = "tween$default", desc = "(IILandroidx/compose/animation/core/Easing;ILjava/lang/Object;)Landroidx/compose/animation/core/TweenSpec;")
    public static <T> TweenSpec<T> springSpec(int durationMillis, int delayMillis, Easing easing, int defaults) { throw null; }
    @Real(value = "lerp", owner = "androidx.compose.ui.util.MathHelpersKt")
    public static float lerp(float start, float stop, float fraction) { throw null; }
}
