package k0;

import remap.Real;

/** Name map: androidx.compose.foundation.gestures.FlingBehavior. */
@Real("androidx.compose.foundation.gestures.FlingBehavior")
public interface e0_2 extends androidx.compose.foundation.gestures.FlingBehavior {
}
