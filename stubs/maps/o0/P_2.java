package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.WindowInsets. */
@Real("androidx.compose.foundation.layout.WindowInsets")
public interface P_2 extends androidx.compose.foundation.layout.WindowInsets {
}
