package g0;

import remap.Real;

/** Name map: androidx.compose.animation.core.FiniteAnimationSpec. */
@Real("androidx.compose.animation.core.FiniteAnimationSpec")
public interface k0_2 extends androidx.compose.animation.core.FiniteAnimationSpec {
}
