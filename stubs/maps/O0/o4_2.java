package O0;

import remap.Real;

/** Name map: androidx.compose.material3.ProgressIndicatorDefaults (an object: its getters are called on INSTANCE). */
@Real("androidx.compose.material3.ProgressIndicatorDefaults")
public final class o4_2 {
    /** LinearStrokeCap, given with the linear indicator (z4_2.d). */
    @Real("getLinearStrokeCap-KaPHkGw") public static int b;
}
