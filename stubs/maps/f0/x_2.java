package f0;

import remap.Real;

/** Name map: androidx.compose.animation.AnimatedVisibilityScope. */
@Real("androidx.compose.animation.AnimatedVisibilityScope")
public interface x_2 extends androidx.compose.animation.AnimatedVisibilityScope {
}
