package app.layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement$Vertical. */
@Real("androidx.compose.foundation.layout.Arrangement$Vertical")
public interface VerticalArrangement extends androidx.compose.foundation.layout.Arrangement.Vertical {
}
