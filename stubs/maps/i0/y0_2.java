package i0;

import remap.Real;

/** Name map: androidx.compose.foundation.MutatePriority (an enum). */
@Real("androidx.compose.foundation.MutatePriority")
public final class y0_2 {
    public static y0_2 Default;
}
