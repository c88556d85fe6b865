package app.ui.home;

import androidx.compose.animation.core.Easing;
import remap.Real;

/** Name map: androidx.compose.animation.core.EasingKt (its easings in declaration order). */
@Real("androidx.compose.animation.core.EasingKt")
public final class A_2 {
    @Real("getFastOutSlowInEasing") public static Easing a;
    @Real("getLinearOutSlowInEasing") public static Easing b;
    @Real("getFastOutLinearInEasing") public static Easing c;
}
