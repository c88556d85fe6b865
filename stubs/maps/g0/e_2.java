package g0;

import remap.Real;

/** Name map: androidx.compose.animation.core.AnimationSpecKt (with Animatable(Float) merged in; other members R8 merged in are left out). */
@Real("androidx.compose.animation.core.AnimationSpecKt")
public final class e_2 {
    /** tween(durationMillis, delayMillis, easing) with defaults (mask). */
    @Real(value = "tween$default", desc = "(IILandroidx/compose/animation/core/Easing;ILjava/lang/Object;)Landroidx/compose/animation/core/TweenSpec;")
    public static androidx.compose.animation.core.TweenSpec r(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int mask) { throw null; }

    /** Animatable(initialValue) (AnimatableKt), with the default visibility threshold put back by the forward. */
    @Real(value = "animatable", owner = "g0.AnimationForwards")
    public static d_2 a(float initialValue) { throw null; }

    /** rememberInfiniteTransition(label) (InfiniteTransitionKt), the default mask passed as 0. */
    @Real(value = "rememberInfiniteTransition", owner = "androidx.compose.animation.core.InfiniteTransitionKt", args = "0,1,2,-1",
            desc = "(Ljava/lang/String;Landroidx/compose/runtime/Composer;II)Landroidx/compose/animation/core/InfiniteTransition;")
    public static androidx.compose.animation.core.InfiniteTransition o(String label, androidx.compose.runtime.Composer composer, int changed) { throw null; }

    /** InfiniteTransition.animateFloat(initial, target, spec, label) (InfiniteTransitionKt). */
    @Real(value = "animateFloat", owner = "androidx.compose.animation.core.InfiniteTransitionKt")
    public static androidx.compose.runtime.State<Float> g(androidx.compose.animation.core.InfiniteTransition transition, float initialValue, float targetValue,
            androidx.compose.animation.core.InfiniteRepeatableSpec<Float> spec, String label, androidx.compose.runtime.Composer composer, int changed, int mask) { throw null; }

    /** infiniteRepeatable(animation, repeatMode) with defaults (mask; the start offset passed as 0). */
    @Real(value = "infiniteRepeatable-9IiC70o$default", args = "0,1,-1,2,-1",
            desc = "(Landroidx/compose/animation/core/DurationBasedAnimationSpec;Landroidx/compose/animation/core/RepeatMode;JILjava/lang/Object;)Landroidx/compose/animation/core/InfiniteRepeatableSpec;")
    public static androidx.compose.animation.core.InfiniteRepeatableSpec<Float> n(androidx.compose.animation.core.DurationBasedAnimationSpec spec, androidx.compose.animation.core.RepeatMode mode, int mask) { throw null; }
}
