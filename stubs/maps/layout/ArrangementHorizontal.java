package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement$Horizontal. */
@Real("androidx.compose.foundation.layout.Arrangement$Horizontal")
public interface ArrangementHorizontal extends androidx.compose.foundation.layout.Arrangement.Horizontal {
}
