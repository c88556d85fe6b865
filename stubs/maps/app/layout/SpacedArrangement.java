package app.layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical. */
@Real("androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical")
public interface SpacedArrangement extends androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
}
