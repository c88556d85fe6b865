package i0;

import remap.Real;

/** Name map: androidx.compose.foundation.ScrollState (final in the library). */
@Real("androidx.compose.foundation.ScrollState")
public abstract class S0_2 {
}
