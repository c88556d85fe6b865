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
}
