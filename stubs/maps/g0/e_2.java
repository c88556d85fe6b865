package g0;

import remap.Real;

/** Name map: androidx.compose.animation.core.AnimationSpecKt (members R8 merged in from other files are left out). */
@Real("androidx.compose.animation.core.AnimationSpecKt")
public final class e_2 {
    /** tween(durationMillis, delayMillis, easing) with defaults (mask). */
    @Real(value = "tween$default", desc = "(IILandroidx/compose/animation/core/Easing;ILjava/lang/Object;)Landroidx/compose/animation/core/TweenSpec;")
    public static androidx.compose.animation.core.TweenSpec r(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int mask) { throw null; }
}
