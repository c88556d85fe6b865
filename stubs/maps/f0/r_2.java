package f0;

import remap.Real;

/** Name map: androidx.compose.animation.AnimatedContentTransitionScope (the receiver of a transitionSpec). */
@Real("androidx.compose.animation.AnimatedContentTransitionScope")
public interface r_2 extends androidx.compose.animation.AnimatedContentTransitionScope {
}
