package f0;

import remap.Real;

/** Name map: androidx.compose.animation.AnimatedContentScope (the scope of a navigation destination's content). */
@Real("androidx.compose.animation.AnimatedContentScope")
public interface l_2 extends androidx.compose.animation.AnimatedContentScope {
}
