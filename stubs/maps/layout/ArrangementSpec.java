package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical. */
@Real("androidx.compose.foundation.layout.Arrangement$HorizontalOrVertical")
public interface ArrangementSpec extends androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical {
}
