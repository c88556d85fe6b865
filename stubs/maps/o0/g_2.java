package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement$Vertical. */
@Real("androidx.compose.foundation.layout.Arrangement$Vertical")
public interface g_2 extends androidx.compose.foundation.layout.Arrangement.Vertical, app.layout.VerticalArrangement, app.ui.layout.VerticalArrangement, layout.ArrangementVertical {
}
