package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement$Horizontal. */
@Real("androidx.compose.foundation.layout.Arrangement$Horizontal")
public interface f_2 extends androidx.compose.foundation.layout.Arrangement.Horizontal, app.layout.HorizontalArrangement, layout.ArrangementHorizontal {
}
