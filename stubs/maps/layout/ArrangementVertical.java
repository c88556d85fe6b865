package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement$Vertical. */
@Real("androidx.compose.foundation.layout.Arrangement$Vertical")
public interface ArrangementVertical extends androidx.compose.foundation.layout.Arrangement.Vertical {
}
