package f0;

import remap.Real;

/** Name map: androidx.compose.animation.AnimatedContentTransitionScope (the receiver of a transitionSpec). */
@Real("androidx.compose.animation.AnimatedContentTransitionScope")
public interface r_2 extends androidx.compose.animation.AnimatedContentTransitionScope {
    /** Uncertain: the target state (UiCallback2 22 picks by it which side slides: the content that the state turns on). */
    @Real("getTargetState") Object c();
}
